/*
 * Shows the welcome title and text loaded by the application object. When the button is pressed it
 * records that the first launch is over, opens MainActivity with a fade, and finishes itself so
 * Back does not return here.
 */
package quamemex.com.eventodown;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class InicioActivity extends AppCompatActivity {

    private TextView titulo;
    private TextView descripcion;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio);

        EventoDownApplication app = (EventoDownApplication) getApplicationContext();

        titulo = (TextView) findViewById(R.id.texto_inicio_titulo);
        descripcion = (TextView) findViewById(R.id.texto_inicio_descripcion);

        // Both values are null, and the views show nothing, if loading stopped before the welcome
        // object was read.
        titulo.setText(app.tituloBienvenida);
        descripcion.setText(app.descBienvenida);

        Button irAplicacion = (Button) findViewById(R.id.irAplicacion);

        irAplicacion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences mPrefs = getSharedPreferences("DownPreferences", MODE_PRIVATE);
                // apply() stores the flag asynchronously, so the screen change does not wait for
                // the disk write.
                mPrefs.edit().putBoolean("primerInicio", false).apply();
                Intent intent = new Intent(InicioActivity.this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.transition.fade_in, R.transition.fade_out);
                InicioActivity.this.finish();
            }
        });
    }
}
