package garvidor.companyapp.training.Base_Partion.FavProduct;

import androidx.appcompat.app.AppCompatActivity;

/** The favourite products, opened from the drawer. */
public class Act_FavProduct extends AppCompatActivity {
}
