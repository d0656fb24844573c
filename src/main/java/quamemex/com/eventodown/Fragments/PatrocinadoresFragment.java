/*
 * Shows a set of sponsor logo images and opens a sponsor's web page when its logo is tapped.
 * onCreateView looks up each logo view by id and attaches a listener that passes a hard-coded key
 * string to abrirUrl. abrirUrl matches that key against the imagen value of the Patrocinador
 * objects held by EventoDownApplication. It then starts a view intent for the matching URL. Which
 * page a logo opens therefore depends on the key matching the loaded data, not on the view id.
 */
package quamemex.com.eventodown.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import quamemex.com.eventodown.EventoDownApplication;
import quamemex.com.eventodown.Models.Patrocinador;
import quamemex.com.eventodown.R;

public class PatrocinadoresFragment extends Fragment {

    /**
     * The thirty fields each hold one logo ImageView; they are set in onCreateView and only read
     * there to attach listeners.
     */
    private ImageView fomento_lectura;
    private ImageView covap;
    private ImageView especolchon;
    private ImageView ccf;
    private ImageView sanitas;
    private ImageView proyectoVida;
    private ImageView tysa;
    private ImageView cajasur;
    private ImageView adeitur;
    private ImageView bodegas;
    private ImageView junta;
    private ImageView rabo;
    private ImageView caixa;
    private ImageView diputacion;
    private ImageView agora;
    private ImageView openArena;
    private ImageView alfareros;
    private ImageView salmorejo;
    private ImageView uco;
    private ImageView bankia;
    private ImageView once;
    private ImageView quamemex;
    private ImageView scouts1;
    private ImageView scouts2;
    private ImageView ministerio;
    private ImageView inocente;
    private ImageView intex;
    private ImageView ministerio_sanidad;
    private ImageView alcoop;
    private ImageView ayuntamiento;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_patrocinadores, container, false);

        // Every id looked up here must exist in fragment_patrocinadores, or findViewById returns
        // null and the matching setOnClickListener call below throws NullPointerException.
        ministerio = (ImageView) rootView.findViewById(R.id.ministerio);
        inocente = (ImageView) rootView.findViewById(R.id.fundacion_inocente_logo);
        fomento_lectura = (ImageView) rootView.findViewById(R.id.fomento_lectura);
        sanitas = (ImageView) rootView.findViewById(R.id.sanitas);
        proyectoVida = (ImageView) rootView.findViewById(R.id.proyecto_vida);
        quamemex = (ImageView) rootView.findViewById(R.id.quamemex);
        scouts1 = (ImageView) rootView.findViewById(R.id.scout1);
        scouts2 = (ImageView) rootView.findViewById(R.id.scout2);
        ayuntamiento = (ImageView) rootView.findViewById(R.id.ayuntamiento);
        adeitur = (ImageView) rootView.findViewById(R.id.adeitur);
        ccf = (ImageView) rootView.findViewById(R.id.ccf);
        covap = (ImageView) rootView.findViewById(R.id.covap);
        rabo = (ImageView) rootView.findViewById(R.id.rabo_toro);
        salmorejo = (ImageView) rootView.findViewById(R.id.salmorejo);
        bodegas = (ImageView) rootView.findViewById(R.id.bodegas);
        agora = (ImageView) rootView.findViewById(R.id.agora);
        alcoop = (ImageView) rootView.findViewById(R.id.alcoop);
        diputacion = (ImageView) rootView.findViewById(R.id.diputacion);
        cajasur = (ImageView) rootView.findViewById(R.id.cajasur);
        especolchon = (ImageView) rootView.findViewById(R.id.especolchon);
        junta = (ImageView) rootView.findViewById(R.id.junta);
        caixa = (ImageView) rootView.findViewById(R.id.lacaixa);
        tysa = (ImageView) rootView.findViewById(R.id.tysa);
        openArena = (ImageView) rootView.findViewById(R.id.open_arena);
        alfareros = (ImageView) rootView.findViewById(R.id.alfareros);
        uco = (ImageView) rootView.findViewById(R.id.uco);
        bankia = (ImageView) rootView.findViewById(R.id.bankia);
        once = (ImageView) rootView.findViewById(R.id.once);
        intex = (ImageView) rootView.findViewById(R.id.intex);
        ministerio_sanidad = (ImageView) rootView.findViewById(R.id.ministerio_sanidad);

        // Each listener hands abrirUrl a hard-coded key that must equal a Patrocinador imagen
        // value exactly, since equals is case-sensitive and does no trimming.
        ministerio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("ministerio");
            }
        });

        inocente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("fundacion_inocente_logo");
            }
        });

        fomento_lectura.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("fomento_lectura");
            }
        });

        sanitas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("sanitas");
            }
        });

        proyectoVida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("proyecto_vida");
            }
        });

        quamemex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("quamemex");
            }
        });

        scouts1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upper scout logo passes its own key rather than its view id scout1.
                abrirUrl("arriba_scout");
            }
        });

        scouts2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower scout logo likewise has a key unrelated to its id scout2, so the two
                // images can lead to different pages.
                abrirUrl("abajo_scout");
            }
        });

        ayuntamiento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("ayuntamiento");
            }
        });

        adeitur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("adeitur");
            }
        });

        ccf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("ccf");
            }
        });

        covap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From here several keys add a word to the view id. A tap only opens a page if the
                // loaded data uses the key form, and renaming a view id needs no key change.
                abrirUrl("covap_logo");
            }
        });

        rabo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key again extends the view id, here rabo_toro, with a leading word; only the
                // key takes part in the lookup.
                abrirUrl("cofradia_rabo_toro");
            }
        });

        salmorejo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("cofradia_salmorejo");
            }
        });

        bodegas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("bodegas_campos_logo");
            }
        });

        agora.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("agora_logo");
            }
        });

        alcoop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("alcoop");
            }
        });

        diputacion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("diputacion_logo");
            }
        });

        cajasur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the key puts a word before the view id rather than after it.
                abrirUrl("fundacion_cajasur");
            }
        });

        especolchon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("especolchon");
            }
        });

        junta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This key adds a second word after the view id junta; a tap does nothing if no
                // loaded entry carries exactly this value.
                abrirUrl("junta_andalucia");
            }
        });

        caixa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("lacaixa");
            }
        });

        tysa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("tysa");
            }
        });

        openArena.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("open_arena");
            }
        });

        alfareros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("alfareros_rambla");
            }
        });

        uco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The word logo comes first in this key, the reverse of the keys ending in logo
                // above.
                abrirUrl("logo_uco");
            }
        });

        bankia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("bankia");
            }
        });

        once.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("once");
            }
        });

        intex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirUrl("intex");
            }
        });

        ministerio_sanidad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This key drops the first part of the view id ministerio_sanidad and is compared
                // independently of the key passed by the ministerio logo.
                abrirUrl("sanidad");
            }
        });

        // The listeners are anonymous inner classes that keep a reference to this fragment, which
        // abrirUrl needs for getContext and startActivity.
        return rootView;
    }

    /**
     * Scans the whole patrocinadores list in order. A key with no match does nothing, and every
     * matching entry starts its own ACTION_VIEW activity, so duplicate imagen values open several
     * pages for one tap.
     */
    public void abrirUrl(String imagenPatrocinador) {
        // The list is read from the application object at tap time, so changes made to it after
        // the view was created are seen here.
        EventoDownApplication app = (EventoDownApplication) getContext().getApplicationContext();
        for (Patrocinador patrocinador : app.patrocinadores) {
            // getImagen is called on each entry in turn, so an entry whose imagen is null throws
            // NullPointerException before any later entry is checked.
            if (patrocinador.getImagen().equals(imagenPatrocinador)) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Uri.parse builds the Uri without checking the string, so the stored URL reaches
                // the viewing app unchanged.
                i.setData(Uri.parse(patrocinador.getUrl()));
                startActivity(i);
            }
        }
    }
}
