/*
 * Checks the stage table and the overall table over two stages, with the prize money each pays.
 * etapaCorrida rides to the finish, checks the six stage places against the rules for riders past
 * and short of the line, and returns the stage times. The test adds those times to the overall
 * gaps to predict the next overall table, which comprobarGeneral checks as gaps to the lowest
 * total. Each prize is read as the change in dinero_ganado over the step that pays it.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Job 6: after the finish, the stage's places and times (fase 2), then the overall times as
 * gaps to the leader (fase 3), over two stages; with the finish and overall prize money.
 */
public class ClasificacionTest extends Juego {

    /**
     * Indexed by place minus one: first pays 20 and sixth 2 at the finish; only the top three of
     * the overall table are paid.
     */
    static final int[] PREMIO_META = {20, 15, 10, 6, 4, 2};
    static final int[] PREMIO_GENERAL = {10, 6, 3, 0, 0, 0};

    static int puesto(int[] puestos, int ciclista) {
        // Index 0 of the place tables is unused, so the index found is the place itself.
        for (int i = 1; i < puestos.length; i++) {
            if (puestos[i] == ciclista) return i;
        }
        throw new AssertionError("rider " + ciclista + " has no place");
    }

    /** Rides a stage and checks its result table; returns the stage times by rider. */
    static int[] etapaCorrida() {
        ss.limite_frames = 0;
        // Money is read 400 short of the line, so prizes paid earlier in the stage stay out of the
        // difference.
        correrHasta(() -> ss.distancia_recorrida > ss.distancia_meta - 400);
        int antes = ss.dinero_ganado;
        correrHasta(() -> ss.fase != 1);
        esperar("the stage result", () -> ss.calcular_clasis == 1);
        int meta = ss.distancia_meta, llegados = 0;
        boolean[] visto = new boolean[7];
        for (int i = 1; i <= 6; i++) {
            int c = ss.puestos_etapa_ordenados[i];
            assertFalse("rider " + c + " placed twice", visto[c]);
            visto[c] = true;
            assertEquals(ss.tiempos_etapa_ordenados[i], ss.tiempos_etapa[c]);
            if (i > 1) {
                assertTrue("times in order", ss.tiempos_etapa_ordenados[i - 1] <= ss.tiempos_etapa_ordenados[i]);
            }
            int pos = ss.ciclistas[c].posicion;
            if (pos > meta) {
                assertEquals("finishers come first", ++llegados, i);
                assertTrue(ss.tiempos_etapa[c] <= ss.tiempo_desde_primero / 25);
            } else {
                assertEquals("short of the line: leader's time plus distance left / 300",
                        ss.tiempo_desde_primero / 25 + (meta - pos) / 300, ss.tiempos_etapa[c]);
                assertTrue("by distance", i == 1 || ss.ciclistas[ss.puestos_etapa_ordenados[i - 1]].posicion >= pos);
            }
        }
        // Stage times are relative to the winner, whose time is 0.
        assertEquals(0, ss.tiempos_etapa_ordenados[1]);
        int p = puesto(ss.puestos_etapa_ordenados, 1);
        assertEquals("finish prize for place " + p, PREMIO_META[p - 1], ss.dinero_ganado - antes);
        return ss.tiempos_etapa.clone();
    }

    static void comprobarGeneral(int[] total) {
        esperar("the general table", () -> ss.calcular_clasis == 2);
        int lider = Integer.MAX_VALUE;
        // Gaps are totals minus the lowest total: totals 5, 8 and 12 give gaps 0, 3 and 7.
        for (int i = 1; i <= 6; i++) lider = Math.min(lider, total[i]);
        for (int i = 1; i <= 6; i++) {
            assertEquals("gap of rider " + i, total[i] - lider, ss.tiempos_general[i]);
            int c = ss.puestos_general_ordenados[i];
            assertEquals(ss.tiempos_general[c], ss.tiempos_general_ordenados[i]);
            if (i > 1) {
                assertTrue(ss.tiempos_general_ordenados[i - 1] <= ss.tiempos_general_ordenados[i]);
            }
        }
        assertEquals(0, ss.tiempos_general_ordenados[1]);
    }

    @Test
    public void stageResultAndGapsToTheLeader() {
        arrancar();
        hastaMenu(5);
        nuevaPartida(1);
        // Two riders crossing the line on the same tick are placed in order of position, even
        // when the one ahead is the last rider: 6 ends 12 past the line, 2 only 7. They are put
        // there while the settings screen holds the race still.
        pulsar(DERECHA);
        esperarFase(50);
        for (int c : new int[] {2, 6}) {
            ss.ciclistas[c].hilera = 0;
            ss.ciclistas[c].sprint = true;
        }
        ss.ciclistas[2].posicion = ss.distancia_meta - 3;
        ss.ciclistas[2].velocidad = 10;
        ss.ciclistas[6].posicion = ss.distancia_meta - 2;
        ss.ciclistas[6].velocidad = 14;
        pulsar(DERECHA);
        esperarFase(1);
        // Both riders cross on the first race frames, so they already hold the top two places.
        assertEquals(6, ss.puestos_etapa_ordenados[1]);
        assertEquals(2, ss.puestos_etapa_ordenados[2]);
        // After the first stage the stage times are also the overall totals.
        int[] total = etapaCorrida();
        esperarFase(2);
        fuego();
        comprobarGeneral(total);

        aTienda();
        assertEquals("no overall prize after stage 1", ss.dinero_total, ss.dinero_ganado);
        comprar(140);
        esperarFase(1);
        assertEquals(2, ss.etapa);
        int[] segunda = etapaCorrida();
        int[] gaps = ss.tiempos_general.clone();
        // The gaps after stage 1 are the true totals shifted by one constant, so their sums with
        // stage 2 give the same gaps as the true totals.
        for (int i = 1; i <= 6; i++) total[i] = gaps[i] + segunda[i];
        fuego();
        comprobarGeneral(total);

        // Read before the shop, so the difference after it is the overall prize; second place adds
        // 6.
        int ganado = ss.dinero_ganado, general = puesto(ss.puestos_general_ordenados, 1);
        aTienda();
        assertEquals("overall prize for place " + general, ganado + PREMIO_GENERAL[general - 1], ss.dinero_ganado);
    }
}
