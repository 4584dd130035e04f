package garvidor.companyapp.training.Base_Partion.Fav_File.Activity;

import androidx.appcompat.app.AppCompatActivity;

/** The bookmarked files, opened from the drawer. */
public class Act_FavFile_Train extends AppCompatActivity {
}
