package garvidor.companyapp.training.Base_Partion.Shared;

import androidx.appcompat.app.AppCompatActivity;

/** The course subscriptions screen. */
public class Act_Shared_Train extends AppCompatActivity {
}
