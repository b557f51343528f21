import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Job 7: the shop between stages: money won and total, food (10, at most 2), energy (+5 for 1)
 * and the way on to the next stage with its own layout.
 */
public class TiendaTest extends Juego {

    @Test
    public void shopSellsFoodAndEnergyAndLeadsToTheNextStage() {
        arrancar();
        hastaMenu(5);
        nuevaPartida(1);
        correrEtapa();
        int ganado = ss.dinero_ganado;
        aTienda();
        assertEquals(ganado, ss.dinero_total);

        int comida = ss.comida, peta = ss.peta;
        // 9 is one short of the food price, so nothing is bought.
        ss.dinero_total = 9;
        comprar(100);
        assertEquals("food costs 10", comida, ss.comida);
        assertEquals(9, ss.dinero_total);
        // Three tries with 35 stop at the 2-sandwich cap, and each sandwich bought costs 10.
        ss.dinero_total = 35;
        for (int i = 0; i < 3; i++) {
            comprar(100);
        }
        assertEquals("at most 2 sandwiches", 2, ss.comida);
        assertEquals(35 - 10 * (2 - comida), ss.dinero_total);
        // With 2, two energy buys at 1 each give +10 and the third finds no money.
        ss.dinero_total = 2;
        for (int i = 0; i < 3; i++) {
            comprar(120);
        }
        assertEquals("+5 energy for each 1", peta + 10, ss.peta);
        assertEquals(0, ss.dinero_total);

        // On to stage 3 (a climb to the finish) rather than 2.
        ss.etapa = 2;
        comprar(140);
        esperarFase(1);
        assertEquals(3, ss.etapa);
        assertEquals(30000, ss.distancia_meta);
        assertEquals(4, ss.tipo_etapa);
        assertEquals(20000, ss.montan_inicio[0]);
        assertEquals("the mountain prize sits on the line", 30000, ss.premio_montan_distancia[3]);
        assertEquals("past the climb the road stays at its top", 10390 - 65, ss.montan_altura_inicial[1]);
        // Stage values reset for the new stage: no winnings, food back to 2, nobody at the finish
        // and the rider near the start.
        assertEquals(0, ss.dinero_ganado);
        assertEquals(2, ss.comida_inicial);
        assertEquals(ss.peta / 50, ss.indicador_peta);
        assertEquals(0, ss.llegado_meta[1]);
        assertTrue(ss.ciclistas[1].posicion < 1000);
    }
}
