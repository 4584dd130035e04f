package garvidor.companyapp.training.Base_Partion.Offline;

import androidx.appcompat.app.AppCompatActivity;

/** The downloaded courses, opened from the drawer and the home button. */
public class Act_Offline_Train extends AppCompatActivity {
}
