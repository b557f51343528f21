/*
 * Leaves a race partway with the left soft key and checks that Play's Continue resumes the same
 * rider and race rather than restarting it, then that the entry below Continue leads to the rider
 * list (fase 63) for a new game.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Job 9: the left soft key leaves the race for the menu; Play then offers Continue or New game. */
public class ContinuarTest extends Juego {

    @Test
    public void leftSoftKeyLeavesAndContinueGoesBackToTheSameRace() {
        arrancar();
        hastaMenu(5);
        nuevaPartida(2);
        ss.limite_frames = 0;
        correrHasta(() -> ss.distancia_recorrida > 3000);
        ss.limite_frames = 32;
        pulsar(IZQUIERDA);
        esperarFase(59);
        // Read right after leaving; the race moves on once resumed, so the checks below can only
        // require no going back.
        int recorrido = ss.distancia_recorrida, rival = ss.ciclistas[4].posicion;
        abrirMenu(1);
        esperarFase(62);
        assertEquals("Continue is offered first", 30, ss.posicion_indicador_continuar);
        fuego();
        esperarFase(1);
        assertEquals(2, ss.ciclista_elegido);
        assertTrue("the race goes on from " + recorrido, ss.distancia_recorrida >= recorrido);
        assertTrue(ss.ciclistas[4].posicion >= rival);

        pulsar(IZQUIERDA);
        esperarFase(59);
        abrirMenu(1);
        esperarFase(62);
        pulsar(ss.getKeyCode(Canvas.DOWN));
        fuego();
        esperarFase(63);
    }
}
