package garvidor.companyapp.training.Base_Partion;

import androidx.appcompat.app.AppCompatActivity;

/** The settings screen, opened from the drawer. */
public class Act_Setting extends AppCompatActivity {
}
