/*
 * Opens the records table from the menu, checks that rows 1 to 8 hold the expected names with
 * points i + 1 (Rosa 2, Hugo 9), then fires back to phase 59.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Job 14: the records table holds 8 names with their places. */
public class RecordsTest extends Juego {

    @Test
    public void recordsShowEightNamesAndPlaces() {
        arrancar();
        hastaMenu(5);
        abrirMenu(5);
        esperarFase(101);
        assertEquals("the table, not the name entry", 0, ss.escribiendo);
        String[] nombres = {"Rosa", "Tomas", "Elena", "Bruno", "Ines", "Raul", "Clara", "Hugo"};
        for (int i = 1; i <= 8; i++) {
            assertEquals(nombres[i - 1], ss.palabras[i]);
            assertEquals(i + 1, ss.puntos[i]);
        }
        fuego();
        esperarFase(59);
    }
}
