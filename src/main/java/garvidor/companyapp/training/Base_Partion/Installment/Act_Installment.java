package garvidor.companyapp.training.Base_Partion.Installment;

import androidx.appcompat.app.AppCompatActivity;

/** The list of instalments, opened from the drawer. */
public class Act_Installment extends AppCompatActivity {
}
