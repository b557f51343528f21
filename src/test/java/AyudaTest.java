/*
 * Opens Help (menu entry 2, fase 60) and checks the scroll offset: each down press lowers it by 20
 * and each up press raises it by 20, and it stays between 0 and -500.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Job 10: the help text scrolls with up/down and stays within its bounds. */
public class AyudaTest extends Juego {

    @Test
    public void helpScrollsWithinItsBounds() {
        arrancar();
        hastaMenu(5);
        abrirMenu(2);
        esperarFase(60);
        int arriba = ss.getKeyCode(Canvas.UP), abajo = ss.getKeyCode(Canvas.DOWN);
        pulsar(arriba);
        assertEquals("the top does not scroll further", 0, ss.posicion_indicador_ayuda);
        pulsar(abajo);
        assertEquals(-20, ss.posicion_indicador_ayuda);
        // Together with the earlier press these are 31 presses down, which would reach -620
        // without the bound; the offset stops after 25 steps.
        for (int i = 0; i < 30; i++) {
            pulsar(abajo);
        }
        assertEquals("the end of the text", -500, ss.posicion_indicador_ayuda);
        pulsar(arriba);
        assertEquals(-480, ss.posicion_indicador_ayuda);
        fuego();
        esperarFase(59);
    }
}
