package quamemex.com.eventodown;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: opens activities as the phone does, lets the main thread run and reads the screen.
 */
public class Pantalla {

    @SuppressWarnings("unchecked")
    public static Activity abre(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> clase = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity actividad = Robolectric.buildActivity(clase, intent).setup().get();
        espera(300);
        return actividad;
    }

    /** The main screen of a start after the first one. */
    public static Activity principal() throws ClassNotFoundException {
        RuntimeEnvironment.getApplication().getSharedPreferences("DownPreferences", 0).edit()
                .putBoolean("primerInicio", false).commit();
        Activity actividad = abre(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        espera(700);
        return actividad;
    }

    /** Chooses a section in the navigation drawer. */
    public static void seccion(Activity actividad, int id) {
        ((NavigationView) actividad.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        espera(1500);
    }

    /** Runs the main looper for about ms milliseconds, letting Glide's and OkHttp's threads finish. */
    public static void espera(long ms) {
        long fin = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < fin);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown under a view, one a line. */
    public static String textos(View vista) {
        StringBuilder textos = new StringBuilder();
        if (vista.getVisibility() == View.VISIBLE) {
            if (vista instanceof TextView && ((TextView) vista).getText().length() > 0) {
                textos.append(((TextView) vista).getText()).append('\n');
            }
            if (vista instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                    textos.append(textos(((ViewGroup) vista).getChildAt(i)));
                }
            }
        }
        return textos.toString();
    }

    /** The shown text view under a view with exactly this text, or null. */
    public static TextView texto(View vista, String texto) {
        if (vista.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (vista instanceof TextView && texto.contentEquals(((TextView) vista).getText())) {
            return (TextView) vista;
        }
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                TextView encontrado = texto(((ViewGroup) vista).getChildAt(i), texto);
                if (encontrado != null) {
                    return encontrado;
                }
            }
        }
        return null;
    }

    /** The next activity started from this one, or null. */
    public static Intent siguiente(Activity actividad) {
        return shadowOf(actividad).getNextStartedActivity();
    }

    public static Bitmap captura(Activity actividad) {
        View raiz = actividad.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(bitmap));
        return bitmap;
    }
}
