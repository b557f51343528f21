/*
 * Turns the music on with YES at the opening prompt, then off and on through the Options sound
 * screen. Each change is checked through the sonidoon flag and the state of the music player.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;

/** Job 11: YES at "Play Music?" and Options > Sound turn the music on and off. */
public class SonidoTest extends Juego {

    /**
     * Walks the Options cursor down to row 50 and fires into phase 71. It then walks the sound
     * cursor down to the given row and fires back to phase 70.
     */
    static void sonido(int fila) {
        esperarFase(70);
        while (ss.posicion_indicador_opciones != 50) {
            pulsar(ss.getKeyCode(Canvas.DOWN));
        }
        fuego();
        esperarFase(71);
        while (ss.posicion_indicador_sonido != fila) {
            pulsar(ss.getKeyCode(Canvas.DOWN));
        }
        fuego();
        esperarFase(70);
    }

    @Test
    public void musicFollowsTheSoundSetting() {
        arrancar();
        esperarFase(56);
        fuego();
        esperarFase(57);
        pulsar(IZQUIERDA);
        esperarFase(58);
        assertEquals("YES turns the music on", 1, ss.sonidoon);
        assertEquals(Player.STARTED, ss.player77.getState());
        fuego();
        esperarFase(80);
        elegirEnLista(5);
        abrirMenu(3);
        sonido(30);
        assertEquals(0, ss.sonidoon);
        // A stopped Player falls back to PREFETCHED, not to an earlier state.
        assertEquals("the music stops", Player.PREFETCHED, ss.player77.getState());
        sonido(50);
        assertEquals(1, ss.sonidoon);
        assertEquals(Player.STARTED, ss.player77.getState());
    }
}
