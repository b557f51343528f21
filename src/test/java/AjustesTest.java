/*
 * Plays the settings screen (fase 50) with keys, checking that fire on setting 1 steps through
 * three presets that each set many fields at once, that fire on settings 2 to 12 cycles one value
 * in a fixed order, and that up and down wrap between 1 and 12. The helpers read the shared static
 * ss from Juego, and CargarTest reuses irA. Each cycle starts from the value the earlier steps
 * left, so moving or dropping a step changes the expected sequences after it.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * Job 12: the 12 graphics settings cycle their values, the perspective and objects settings keep
 * to their rule, and a soft key goes back to the race or to Options.
 */
public class AjustesTest extends Juego {

    /**
     * Lets ciclo read a different field on each call through a lambda.
     */
    interface Valor {
        int de();
    }

    /** Fire on the selected setting once per expected value, checking each. */
    static void ciclo(String que, Valor v, int... valores) {
        // The listed values are those seen after each press, so the first one is the value after
        // one fire and not the starting value.
        for (int esperado : valores) {
            fuego();
            assertEquals(que, esperado, v.de());
        }
    }

    static void irA(int item) {
        // Presses only down, so reaching an item above the current one relies on the wrap from 12
        // to 1 that the test checks.
        while (ss.indicador_cambio_variables != item) {
            pulsar(ss.getKeyCode(Canvas.DOWN));
        }
    }

    static void preset(int horizonte, int distancia, int cuneta, int neumaticos, int linea, int objetos,
            int perfil, int fondo, int zojo, int yojo, int limite) {
        // Fields that follow from others are derived here: longitud_bordillo is horizonte / 6 (150
        // gives 25, 360 gives 60), and limite_neg is zojo - 3 (22 gives 19, 68 gives 65).
        assertArrayEquals(new int[] {horizonte, distancia, horizonte / 6, cuneta, neumaticos, linea, objetos,
            perfil, fondo, zojo, yojo, 10, 0, limite, zojo - 3},
            new int[] {ss.horizonte, ss.dist_a_mostrar, ss.longitud_bordillo, ss.tipo_cuneta,
                ss.mostrar_neumaticos, ss.mostrar_linea_blanca, ss.mostrar_objetos, ss.mostrar_perfil,
                ss.tipo_fondo, ss.zojo, ss.yojo, ss.multi_seno, ss.mostrar_frames, ss.limite_frames,
                ss.limite_neg});
    }

    @Test
    public void settingsCycleAndReturnWhereTheyCameFrom() {
        arrancar();
        hastaMenu(5);
        nuevaPartida(1);
        pulsar(DERECHA);
        esperarFase(50);
        assertEquals(1, ss.indicador_cambio_variables);
        pulsar(ss.getKeyCode(Canvas.UP));
        assertEquals("up from the first setting wraps to the last", 12, ss.indicador_cambio_variables);
        pulsar(ss.getKeyCode(Canvas.DOWN));
        assertEquals(1, ss.indicador_cambio_variables);

        // Presets 2 and 3 differ only in ditch, tyre marks, profile and sky.
        fuego();
        assertEquals(1, ss.tipo_global);
        preset(150, 70, 0, 0, 0, 0, 0, 1, 22, 54, 0);
        fuego();
        assertEquals(2, ss.tipo_global);
        preset(360, 85, 1, 0, 1, 1, 1, 2, 68, 94, 32);
        fuego();
        assertEquals(3, ss.tipo_global);
        preset(360, 85, 2, 1, 1, 1, 2, 4, 68, 94, 32);

        irA(2);
        // Preset 3 left the sky at 4, so the cycle first wraps to 0 and ends back on 4; the ditch
        // and profile cycles below do the same from 2.
        ciclo("sky", () -> ss.tipo_fondo, 0, 1, 2, 3, 4);
        irA(3);
        ciclo("ditch", () -> ss.tipo_cuneta, 0, 1, 2);
        irA(4);
        ciclo("tyre marks", () -> ss.mostrar_neumaticos, 0, 1);
        irA(5);
        ciclo("centre line", () -> ss.mostrar_linea_blanca, 0, 1);
        irA(6);
        ciclo("field", () -> ss.mostrar_campo, 0, 1);
        irA(7);
        ciclo("objects", () -> ss.mostrar_objetos, 0, 1);
        irA(8);
        ciclo("profile", () -> ss.mostrar_perfil, 0, 1, 2);
        irA(9);
        // From 360 the view distance goes to 996, then 150, then back to 360.
        ciclo("view distance", () -> ss.horizonte, 996, 150, 360);
        assertEquals(85, ss.dist_a_mostrar);
        assertEquals(60, ss.longitud_bordillo);
        irA(10);
        // From 68 the perspective goes to 140, 260 and 22; at 22 the pair 22 and 54 is the one
        // preset 1 sets.
        ciclo("perspective", () -> ss.zojo, 140, 260, 22);
        assertEquals("the far perspective switches objects off", 0, ss.mostrar_objetos);
        assertEquals(54, ss.yojo);
        irA(11);
        ciclo("frame counter", () -> ss.mostrar_frames, 1, 0);
        irA(12);
        ciclo("frame limit", () -> ss.limite_frames, 16, 0, 60, 32);
        pulsar(ss.getKeyCode(Canvas.DOWN));
        assertEquals("down from the last setting wraps to the first", 1, ss.indicador_cambio_variables);
        // The objects setting turns out to be reached faster by going up from 1 than by going down
        // through the wrap.
        while (ss.indicador_cambio_variables != 7) {
            pulsar(ss.getKeyCode(Canvas.UP));
        }
        fuego();
        assertEquals(1, ss.mostrar_objetos);
        assertEquals("objects on bring back the normal perspective", 68, ss.zojo);
        assertEquals(94, ss.yojo);

        pulsar(IZQUIERDA);
        esperarFase(1);
        // Without a frame limit the ride does not wait out each frame, so the short ride with the
        // changed settings ends sooner.
        ss.limite_frames = 0;
        correrHasta(() -> ss.distancia_recorrida > 1000);

        pulsar(IZQUIERDA);
        abrirMenu(3);
        esperarFase(70);
        // The Options cursor value 90 is the entry that opens the settings screen.
        while (ss.posicion_indicador_opciones != 90) {
            pulsar(ss.getKeyCode(Canvas.DOWN));
        }
        fuego();
        esperarFase(50);
        pulsar(DERECHA);
        esperarFase(70);
    }
}
