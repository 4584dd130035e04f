package garvidor.companyapp.training.Base_Partion.Category_SIngle;

import androidx.appcompat.app.AppCompatActivity;

/** One category's products, opened from the home buttons and the free trainings' "more" link. */
public class Act_Category_Single extends AppCompatActivity {
}
