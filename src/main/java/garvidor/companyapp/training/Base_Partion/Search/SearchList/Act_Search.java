package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import androidx.appcompat.app.AppCompatActivity;

/** The search screen, opened from the home search icon. */
public class Act_Search extends AppCompatActivity {
}
