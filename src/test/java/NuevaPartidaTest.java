/*
 * Starts a new game with the third rider and checks the resulting state: stage 1, the energy limit
 * and its gauge (2400 / 50 = 48), food, money, finish distance, and which rider sprite fills slots
 * 1 and 3. Sprites are told apart by comparing one sample pixel with the matching PNG resource.
 */
import static org.junit.Assert.*;

import java.io.IOException;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Job 4: the chosen rider takes slot 1 and its energy limit, and stage 1 starts. */
public class NuevaPartidaTest extends Juego {

    /**
     * Reads the single ARGB pixel at x 10, y 32 into a one-element buffer, using offset 0 and scan
     * length 1.
     */
    static int pixel(Image img) {
        int[] rgb = new int[1];
        img.getRGB(rgb, 0, 1, 10, 32, 1, 1);
        return rgb[0];
    }

    static int pixel(String png) throws IOException {
        return ImageIO.read(NuevaPartidaTest.class.getResource(png)).getRGB(10, 32);
    }

    @Test
    public void chosenRiderRidesInSlotOneWithItsEnergyLimit() throws IOException {
        arrancar();
        hastaMenu(5);
        nuevaPartida(3);
        assertEquals(3, ss.ciclista_elegido);
        assertEquals(1, ss.etapa);
        assertEquals(2400, ss.peta);
        assertEquals(48, ss.indicador_peta);
        assertEquals(2, ss.comida);
        assertEquals(0, ss.dinero_total);
        assertEquals("the player shows the third rider", pixel("/ciclista3.png"), pixel(ss.ciclistas[1].sprites[1]));
        // The chosen rider swaps places with the first, so slot 3 now holds rider 1.
        assertEquals("the third slot shows the first rider", pixel("/ciclista1.png"), pixel(ss.ciclistas[3].sprites[1]));
        assertEquals(1, ss.ciclistas[3].atacmin);
        assertEquals(4, ss.ciclistas[3].atacmax);
        assertEquals(40000, ss.distancia_meta);
    }
}
