package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity;

import androidx.appcompat.app.AppCompatActivity;

/** The shopping basket, opened from the drawer. */
public class Act_List_Buy_Packet extends AppCompatActivity {
}
