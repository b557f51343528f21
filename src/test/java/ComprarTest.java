import static org.junit.Assert.*;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * Job 15: in demo mode (from a saved game) the buy page takes a code with digits and delete and
 * refuses a wrong one, and the demo race ends at 12000. Only wrong codes are used here.
 */
public class ComprarTest extends Juego {

    /** The code typed so far, without the blinking cursor. */
    static String codigo() {
        // Waits one frame so palabra includes the last key. When mostrar_ is 1 it ends with the
        // cursor character, which is dropped here.
        siguienteFrame();
        return ss.mostrar_ == 1 ? ss.palabra.substring(0, ss.palabra.length() - 1) : ss.palabra;
    }

    @Test
    public void demoTakesCodesAndEndsItsRaceEarly() throws IOException {
        arrancarGuardando();
        hastaMenu(5);
        // The flag is set directly and then saved by Exit; the second start must read it back.
        ss.modo_demo = 1;
        salir();

        arrancarGuardando();
        assertEquals("the demo flag comes from the saved game", 1, ss.modo_demo);
        pasarIntro();
        abrirMenu(6);
        esperarFase(110);
        pulsar(Canvas.KEY_NUM1);
        pulsar(Canvas.KEY_NUM2);
        assertEquals("12", codigo());
        pulsar(DERECHA);
        assertEquals("the right soft key deletes a digit", "1", codigo());
        // indice_password is the next position, counted from 1: after "1" it is 2.
        assertEquals(2, ss.indice_password);
        // With "1" already typed, eight more digits give a wrong code. The page then empties the
        // entry and resets the index to 1.
        for (int i = 0; i < 8; i++) {
            pulsar(Canvas.KEY_NUM7);
        }
        siguienteFrame();
        assertTrue("wrong code", ss.password_incorrecto > 0);
        assertEquals("", codigo());
        assertEquals(1, ss.indice_password);
        assertEquals("still the demo", 1, ss.modo_demo);
        fuego();
        // While the page is locked fire is ignored; only the left soft key leaves it.
        assertEquals("fire does not leave the locked page", 110, ss.fase);
        pulsar(IZQUIERDA);
        esperarFase(59);

        abrirMenu(1);
        esperarFase(63);
        // Down from row 1 (20) stays at 20, because in the demo the first rider is the only
        // choice.
        pulsar(ss.getKeyCode(Canvas.DOWN));
        assertEquals("the demo rides the first rider only", 20, ss.posicion_indicador_elegir_player);
        fuego();
        esperarFase(1);
        ss.limite_frames = 0;
        correrHasta(() -> ss.fase != 1);
        assertEquals("the demo race ends at 12000", 110, ss.fase);
        // The race stops within 100 past 12000 and shows the locked page again.
        assertTrue(ss.distancia_recorrida > 12000 && ss.distancia_recorrida < 12100);
        assertEquals(0, ss.jugando);
    }
}
