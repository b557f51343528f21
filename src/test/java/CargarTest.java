/*
 * Plays a game into a changed state (stage 2 reached, three settings stepped, one record name
 * edited), leaves through Exit, then starts again in the same JVM and checks that every saved
 * value reads back the same. Both starts use arrancarGuardando, so the second finds the record
 * store files the first wrote. The game is then continued to show that the race resumes on the
 * saved stage in the saved language.
 */
import static org.junit.Assert.*;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

/**
 * Job 17: the next start loads what Exit saved: stage, language, settings, records and the demo
 * flag; the language list is skipped and that language's file is read.
 */
public class CargarTest extends Juego {

    /** Every saved value, and those the load derives from them. */
    static String estado() {
        // Joining the values into one string lets a single assertEquals compare them all and show
        // both full lists when they differ.
        return Arrays.asList(ss.etapa, ss.modo_demo, ss.idioma, ss.jugando, ss.peta, ss.comida,
                ss.dinero_total, ss.ciclista_elegido, Arrays.toString(ss.tiempos_general), ss.tipo_global,
                ss.horizonte, ss.dist_a_mostrar, ss.tipo_cuneta, ss.color_cuneta, ss.mostrar_neumaticos,
                ss.mostrar_linea_blanca, ss.mostrar_campo, ss.mostrar_objetos, ss.mostrar_perfil,
                ss.tipo_fondo, ss.zojo, ss.yojo, ss.multi_seno, ss.mostrar_frames, ss.limite_frames,
                Arrays.toString(ss.puntos), Arrays.toString(ss.palabras), ss.indicador_peta,
                ss.longitud_bordillo, ss.posicion_indicador_idioma).toString();
    }

    @Test
    public void nextStartLoadsTheSavedGame() throws IOException {
        arrancarGuardando();
        hastaMenu(8);
        nuevaPartida(4);
        correrEtapa();
        aTienda();
        comprar(140);
        esperarFase(1);
        pulsar(DERECHA);
        esperarFase(50);
        AjustesTest.irA(2);
        fuego();
        AjustesTest.irA(9);
        fuego();
        AjustesTest.irA(10);
        fuego();
        pulsar(DERECHA);
        esperarFase(1);
        pulsar(IZQUIERDA);
        esperarFase(59);
        // The records table is edited directly so the comparison also covers saved record names.
        ss.palabras[3] = "Zoe";
        String antes = estado();
        salir();

        arrancarGuardando();
        assertEquals(1, ss.hay_fichero);
        assertEquals(antes, estado());
        assertEquals(2, ss.etapa);
        assertEquals(996, ss.horizonte);
        // On a start with a saved game the intro leads straight to the menu, without the language
        // list.
        pasarIntro();
        esperarFase(59);
        // The language list position 8 chosen in hastaMenu maps to the eighth file, italian.
        assertEquals("the saved language's file", IdiomaTest.lineas("italian").get(16), ss.str[16]);
        abrirMenu(1);
        esperarFase(62);
        // The cursor starts on Continue, so fire resumes the saved game in stage 2.
        fuego();
        esperarFase(1);
        assertEquals(30000, ss.distancia_meta);
    }
}
