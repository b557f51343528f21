import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * Job 5: riding a stage with the keys: speed up to the slope's limit, braking, steering, the
 * road's edge and curves, food and energy, rivals, prizes and the finish.
 */
public class CarreraTest extends Juego {

    /**
     * Indexed by the number of riders ahead: none pays 4, one pays 2, two pay 1, three or more pay
     * nothing.
     */
    static final int[] PREMIO = {4, 2, 1, 0, 0, 0};

    /**
     * Rides unthrottled to 300 short of the point, then steps one limited frame at a time. antes
     * is refreshed before every step, so after the loop it holds the money from just before the
     * frame that set the flag.
     */
    static void premio(int punto, Condicion pasado) {
        ss.limite_frames = 0;
        correrHasta(() -> ss.distancia_recorrida > punto - 300);
        ss.limite_frames = 60;
        frames(2);
        int arriba = ss.getKeyCode(Canvas.UP);
        ss.keyPressed(arriba);
        int antes = ss.dinero_ganado;
        while (!pasado.cumple()) {
            antes = ss.dinero_ganado;
            siguienteFrame();
        }
        ss.keyReleased(arriba);
        int delante = 0;
        // The player is rider 1. A rival counts as ahead only with a strictly greater posicion, so
        // a tie does not count.
        for (int i = 2; i <= ss.ciclistas_totales; i++) {
            if (ss.ciclistas[i].posicion > ss.ciclistas[1].posicion) delante++;
        }
        assertEquals("prize at " + punto + " with " + delante + " ahead", PREMIO[delante], ss.dinero_ganado - antes);
    }

    @Test
    public void keysRideTheStageToTheFinish() {
        arrancar();
        hastaMenu(5);
        nuevaPartida(1);
        // With a frame limit the state holds still between frames, so the per-frame reads below
        // see settled values.
        ss.limite_frames = 16;
        int arriba = ss.getKeyCode(Canvas.UP), abajo = ss.getKeyCode(Canvas.DOWN);
        int izquierda = ss.getKeyCode(Canvas.LEFT), derecha = ss.getKeyCode(Canvas.RIGHT);

        ss.keyPressed(arriba);
        boolean rueda = false;
        for (int i = 0; i < 25; i++) {
            siguienteFrame();
            // chup is sampled on every frame because the draft only lasts while the player passes
            // a rival.
            rueda |= ss.ciclistas[1].chup > 0;
        }
        assertTrue("passing the rivals, the player rode in a rival's draft", rueda);
        assertEquals("flat road", 0, ss.subiendo);
        assertEquals("up speeds up to the flat road's limit", 16, ss.ciclistas[1].velocidad);
        frames(5);
        assertEquals(16, ss.ciclistas[1].velocidad);
        ss.keyReleased(arriba);

        // A rival alongside on the left shoves back and can hold the rider for a while.
        ss.keyPressed(izquierda);
        // Half of ancho_abajo to the left of the middle is past the road's edge.
        esperar("left to steer off the road", () -> ss.desplazamiento < -ss.ancho_abajo / 2);
        frames(10);
        ss.keyReleased(izquierda);
        ss.keyPressed(arriba);
        frames(20);
        // Off the road the speed stays at 2 even while up is held.
        assertEquals("off the road the rider slows to 2", 2, ss.ciclistas[1].velocidad);
        ss.keyReleased(arriba);
        ss.keyPressed(derecha);
        esperar("back on the road", () -> ss.desplazamiento > -20);
        ss.keyReleased(derecha);

        ss.keyPressed(abajo);
        frames(20);
        assertEquals("down brakes to a stop", 0, ss.ciclistas[1].velocidad);
        ss.keyReleased(abajo);

        // Into the first curve with no steering: it pushes the rider to its side.
        ss.limite_frames = 0;
        // Stops 250 short of the curve, so the rider enters it under power with no steering.
        correrHasta(() -> ss.distancia_recorrida > ss.inicio_curva - 250);
        ss.limite_frames = 16;
        ss.keyPressed(arriba);
        esperar("the curve", () -> ss.distancia_recorrida > ss.inicio_curva + 20);
        int antes = ss.desplazamiento;
        frames(3);
        int empuje = ss.desplazamiento - antes;
        ss.keyReleased(arriba);
        // The push follows direcccion_curva: 1 pushes desplazamiento up, otherwise down.
        assertTrue("the curve pushes, by " + empuje, ss.direcccion_curva == 1 ? empuje > 0 : empuje < 0);

        // The sprint at 19000 and the third mountain top at 24000 pay 4, 2 and 1 by the
        // number of riders ahead when the player passes.
        premio(19000, () -> ss.premio_sprint_pasado == 1);
        premio(24000, () -> ss.premio_montan_pasado[3] == 1);

        // The rest of the stage: food is eaten past the energy limit, rivals attack and form lines.
        ss.limite_frames = 0;
        boolean[] visto = new boolean[4];
        // The condition runs on every poll, so each flag records whether the event happened at any
        // point in the rest of the stage.
        correrHasta(() -> {
            visto[1] |= ss.petando > 0;
            for (int i = 2; i <= ss.ciclistas_totales; i++) {
                visto[2] |= ss.ciclistas[i].atacando > 0;
                visto[3] |= ss.ciclistas[i].hilera > 0;
            }
            return ss.fase != 1;
        });
        assertTrue("with the food gone the rider was spent", visto[1]);
        assertTrue("rivals attacked", visto[2]);
        assertTrue("rivals formed lines", visto[3]);
        assertEquals("both sandwiches eaten", 0, ss.comida);
        for (int i = 1; i <= 4; i++) {
            assertEquals("mountain prize " + i + " passed", 1, ss.premio_montan_pasado[i]);
        }
        esperarFase(2);
    }
}
