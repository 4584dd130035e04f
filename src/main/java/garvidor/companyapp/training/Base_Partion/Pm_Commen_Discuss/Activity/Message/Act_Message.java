package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import androidx.appcompat.app.AppCompatActivity;

/** The message inbox, opened from the drawer and the home message icon. */
public class Act_Message extends AppCompatActivity {
}
