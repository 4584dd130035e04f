package garvidor.companyapp.training.Base_Partion.Shop;

import androidx.appcompat.app.AppCompatActivity;

/** The list of shop products, opened from the home shop button and the shop section's "more" link. */
public class Act_List_All_Shop extends AppCompatActivity {
}
