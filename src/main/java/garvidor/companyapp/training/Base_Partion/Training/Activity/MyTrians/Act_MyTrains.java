package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

import androidx.appcompat.app.AppCompatActivity;

/** The user's courses, opened from the drawer and the home button. */
public class Act_MyTrains extends AppCompatActivity {
}
