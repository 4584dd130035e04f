package garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher;

import androidx.appcompat.app.AppCompatActivity;

/** The list of teachers, opened from the drawer and the teachers section's "more" link. */
public class Act_MoreTeacher extends AppCompatActivity {
}
