/*
 * Plays stage 1, sets the stage counter so the shop starts stage 21, rides it, and checks the end
 * of the Tour: the overall place, the keypad name entry (fase 101) and the records table after it.
 * The eight records are copied before the entry, and the expected name is inserted into the copy
 * to predict the new table.
 */
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * Job 8: after the general of stage 21, the final place, then the name typed on the keypad
 * (multi-tap letters, delete, 15 characters at most) goes into the records table by place.
 */
public class FinDelTourTest extends Juego {

    /** The name typed so far, without the blinking cursor. */
    static String nombre() {
        // Waits a frame so the last key shows in palabra; when mostrar_ is 1 its last character is
        // the cursor.
        siguienteFrame();
        return ss.mostrar_ == 1 ? ss.palabra.substring(0, ss.palabra.length() - 1) : ss.palabra;
    }

    @Test
    public void lastStageEndsTheTourAndTheNameEntersTheRecords() {
        arrancar();
        hastaMenu(5);
        nuevaPartida(1);
        correrEtapa();
        aTienda();
        // Buying from the shop advances the stage by one, so 20 here makes the next race stage 21.
        ss.etapa = 20;
        comprar(140);
        esperarFase(1);
        assertEquals(21, ss.etapa);
        correrEtapa();
        fuego();
        esperarFase(5);
        // The overall place is the score stored in the records table.
        int puesto = ClasificacionTest.puesto(ss.puestos_general_ordenados, 1);

        List<String> nombres = new ArrayList<String>();
        List<Integer> puntos = new ArrayList<Integer>();
        for (int i = 1; i <= 8; i++) {
            nombres.add(ss.palabras[i]);
            puntos.add(ss.puntos[i]);
        }
        ss.limite_frames = 32;
        fuego();
        esperarFase(101);
        assertEquals("the name entry", 1, ss.escribiendo);
        assertEquals(0, ss.jugando);

        pulsar(Canvas.KEY_NUM2);
        assertEquals("a", nombre());
        // Three presses of key 2 go a, b, c.
        pulsar(Canvas.KEY_NUM2);
        pulsar(Canvas.KEY_NUM2);
        assertEquals("a second and third press cycle the same key's letters", "c", nombre());
        pulsar(Canvas.KEY_NUM3);
        assertEquals("another key starts a new letter", "cd", nombre());
        // The pause is long enough that a further press of key 3 no longer cycles its letters.
        dormir(1100);
        pulsar(Canvas.KEY_NUM3);
        assertEquals("after a pause the same key starts a new letter", "cdd", nombre());
        pulsar(DERECHA);
        assertEquals("the right soft key deletes", "cd", nombre());
        // After "cd" only 13 more letters fit; alternating keys 4 and 5 each start a new letter,
        // so the result is "cd" plus g and j in turn, and the last three presses are dropped.
        for (int i = 0; i < 16; i++) {
            pulsar(i % 2 == 0 ? Canvas.KEY_NUM4 : Canvas.KEY_NUM5);
        }
        assertEquals("at most 15 characters", "cdgjgjgjgjgjgjg", nombre());
        pulsar(DERECHA);
        // After deleting the final g, key 6 gives m, bringing the name back to 15 characters.
        pulsar(Canvas.KEY_NUM6);
        String escrito = "cdgjgjgjgjgjgjm";
        assertEquals(escrito, nombre());
        pulsar(DERECHA);
        pulsar(Canvas.KEY_NUM6);
        assertEquals("after a delete the same key starts a new letter", escrito, nombre());

        pulsar(IZQUIERDA);
        assertEquals("the table again", 0, ss.escribiendo);
        int sitio = 0;
        // Finds the first line whose place is worse; equal places keep the older line first, so
        // with places 1, 2, 3 and place 2 the name goes third, and the ninth line falls off the
        // compared eight.
        while (sitio < 8 && puntos.get(sitio) <= puesto) {
            sitio++;
        }
        nombres.add(sitio, escrito);
        puntos.add(sitio, puesto);
        for (int i = 1; i <= 8; i++) {
            assertEquals("line " + i, nombres.get(i - 1), ss.palabras[i]);
            assertEquals("line " + i, (int) puntos.get(i - 1), ss.puntos[i]);
        }
        fuego();
        esperarFase(59);
    }
}
