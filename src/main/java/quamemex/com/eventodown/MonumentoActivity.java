/*
 * Shows one monument's detail page built from Intent extras. The name appears as toolbar title and
 * heading, along with the description, an image from the app's assets, and the address when one is
 * given. A link text opens a market details URI. The Up button and Back both close the screen with
 * the same fade.
 */
package quamemex.com.eventodown;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class MonumentoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monumento);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getExtras() must be non-null; the launching intent has to carry nombre_monumento,
        // id_monumento, descripcion_monumento and direccion_monumento.
        getSupportActionBar().setTitle(getIntent().getExtras().getString("nombre_monumento"));

        //Cargar la imagen
        ImageView imagenMonumento = (ImageView) findViewById(R.id.imagen_detalle_monumento);

        Glide.with(this)
                .load("file:///android_asset/monumentos/"+getIntent().getExtras().getString("id_monumento")+"/imagen1.jpg")
                .asBitmap().centerCrop().into(imagenMonumento);

        TextView texto = (TextView) findViewById(R.id.texto_monumento);
        texto.setText(getIntent().getExtras().getString("descripcion_monumento"));
        TextView nombre = (TextView) findViewById(R.id.nombre_monumento);
        nombre.setText(getIntent().getExtras().getString("nombre_monumento"));
        TextView direccion = (TextView) findViewById(R.id.direccion_monumento);

        String direccionMonumento = getIntent().getExtras().getString("direccion_monumento");

        // direccion_monumento must not be null, because equals is called on it. An empty string
        // hides the view instead of leaving a blank line.
        if (!direccionMonumento.equals("")){
            direccion.setText(direccionMonumento);
        } else {
            direccion.setVisibility(View.GONE);
        }

        TextView textoGooglePlay = (TextView) findViewById(R.id.texto_link_googleplay);

        textoGooglePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The market: scheme needs an installed app that handles it; otherwise
                // startActivity throws ActivityNotFoundException.
                intent.setData(Uri.parse("market://details?id=com.example.guiaturistica"));
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
               // Sends Up through onBackPressed so both exits share its fade transition.
               onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.transition.fade_in, R.transition.fade_out);
        supportFinishAfterTransition();
    }
}
