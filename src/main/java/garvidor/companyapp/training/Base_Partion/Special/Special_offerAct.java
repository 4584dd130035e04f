package garvidor.companyapp.training.Base_Partion.Special;

import androidx.appcompat.app.AppCompatActivity;

/** The special offers, opened from the drawer. */
public class Special_offerAct extends AppCompatActivity {
}
