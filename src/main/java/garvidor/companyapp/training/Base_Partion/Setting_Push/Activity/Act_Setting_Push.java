package garvidor.companyapp.training.Base_Partion.Setting_Push.Activity;

import androidx.appcompat.app.AppCompatActivity;

/** The push notification settings, opened from the drawer. */
public class Act_Setting_Push extends AppCompatActivity {
}
