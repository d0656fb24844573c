/*
 * Shows one room plan under a toolbar. The toolbar title and the image key both come from the
 * launching intent's extras. Up and Back share one exit path, onBackPressed, which finishes the
 * activity with a fade.
 */
package quamemex.com.eventodown;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * A room's plan. The intent carries the extras nombre_plano and imagen_plano; the image is
 * planos/<imagen_plano>.jpg in the assets.
 */
public class PlanoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plano);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getExtras().getString("nombre_plano"));

        ImageView imagenPlano = (ImageView) findViewById(R.id.imagen_plano);
        Glide.with(this)
                .load("file:///android_asset/planos/" + getIntent().getExtras().getString("imagen_plano") + ".jpg")
                .asBitmap().into(imagenPlano);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // Up is routed to onBackPressed so it leaves with the same fade as Back.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This is set after super.onBackPressed so the fade applies to this closing activity.
        // supportFinishAfterTransition then finishes it and plays any return transition.
        overridePendingTransition(R.transition.fade_in, R.transition.fade_out);
        supportFinishAfterTransition();
    }
}
