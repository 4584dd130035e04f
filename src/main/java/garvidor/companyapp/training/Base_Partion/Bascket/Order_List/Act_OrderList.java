package garvidor.companyapp.training.Base_Partion.Bascket.Order_List;

import androidx.appcompat.app.AppCompatActivity;

/** The order tracking screen, opened from the drawer. */
public class Act_OrderList extends AppCompatActivity {
}
