package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import androidx.appcompat.app.AppCompatActivity;

/** The user's favourites, opened from the drawer. */
public class Act_User_Favorite extends AppCompatActivity {
}
