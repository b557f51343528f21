import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Job 3: left/right walk the seven entries and wrap; fire opens each entry's screen. */
public class MenuTest extends Juego {

    @Test
    public void entriesWrapAndFireOpensEach() {
        arrancar();
        hastaMenu(5);
        assertEquals(1, ss.posicion_indicador_menu);
        pulsar(ss.getKeyCode(Canvas.LEFT));
        assertEquals("left from Play wraps to Exit", 7, ss.posicion_indicador_menu);
        pulsar(ss.getKeyCode(Canvas.RIGHT));
        assertEquals("right from Exit wraps to Play", 1, ss.posicion_indicador_menu);

        // Help, Options (its first row is Back), Credits, Records and Buy; fire leads back.
        int[] pantalla = {0, 0, 60, 70, 90, 101, 110};
        // Entries 2 to 6 each open the screen whose phase is pantalla[entrada], and fire always
        // returns to the menu phase 59.
        for (int entrada = 2; entrada <= 6; entrada++) {
            abrirMenu(entrada);
            esperarFase(pantalla[entrada]);
            fuego();
            esperarFase(59);
        }
        // Play goes last because it leaves the menu for phase 63 instead of coming back.
        abrirMenu(1);
        esperarFase(63);
        assertEquals("Play with no game under way starts one", 1, ss.jugando);
    }
}
