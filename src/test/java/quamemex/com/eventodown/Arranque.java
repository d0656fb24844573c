package quamemex.com.eventodown;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the phone's part, played by Robolectric. The Application is created first (it reads
 * datos.json), then the manifest's launcher activity, then whatever that activity hands over to.
 * Prints the texts on screen and saves target/pantalla.png.
 * Run with: mvn -q test -Dtest=Arranque
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque {

    @Test
    public void arranca() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity actividad = Pantalla.abre(intent);
        Intent siguiente = shadowOf(actividad).getNextStartedActivity();
        if (actividad.isFinishing() && siguiente != null) {
            actividad = Pantalla.abre(siguiente);
        }
        System.out.println("Pantalla: " + actividad.getClass().getSimpleName());
        System.out.print(Pantalla.textos(actividad.getWindow().getDecorView()));
        File png = new File("target/pantalla.png");
        try (FileOutputStream salida = new FileOutputStream(png)) {
            Pantalla.captura(actividad).compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
        System.out.println("Captura: " + png.getAbsolutePath());
    }
}
