package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import androidx.appcompat.app.AppCompatActivity;

/** The wallet charge screen, opened from the drawer and the home wallet button. */
public class Act_WalletCharge extends AppCompatActivity {
}
