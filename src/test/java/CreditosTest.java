/*
 * Opens Credits (menu entry 4, fase 90) and checks that the text scrolls up past -100 and then
 * starts again at a positive offset no more than gh + 20.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Job 13: the credits scroll up and start again from below the screen. */
public class CreditosTest extends Juego {

    @Test
    public void creditsScrollAndWrap() {
        arrancar();
        hastaMenu(5);
        abrirMenu(4);
        esperarFase(90);
        esperar("the credits to scroll up", () -> ss.posicion_indicador_creditos < -100);
        // Frames run without the limit so the rest of the scroll ends within esperar's timeout.
        ss.limite_frames = 0;
        esperar("the credits to start again below", () -> ss.posicion_indicador_creditos > 0);
        assertTrue(ss.posicion_indicador_creditos <= ss.gh + 20);
        ss.limite_frames = 32;
        fuego();
        esperarFase(59);
    }
}
