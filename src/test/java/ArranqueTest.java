import static org.junit.Assert.*;

import org.junit.Test;

/** Job 1: splash with logo, "Play Music?", welcome, then the language list on a first start. */
public class ArranqueTest extends Juego {

    @Test
    public void firstStartWalksTheIntroToTheLanguageList() {
        arrancar();
        esperarFase(56);
        assertNotNull("logo loaded for the splash", ss.menu.sprites[1]);
        fuego();
        esperarFase(57);
        // The right soft key is NO on "Play Music?".
        pulsar(DERECHA);
        esperarFase(58);
        assertEquals("NO leaves the music off", 0, ss.sonidoon);
        fuego();
        esperarFase(80);
        // idioma stays 0 until a row is picked, while the cursor already starts on row 5.
        assertEquals(0, ss.idioma);
        assertEquals("the list opens on English", 5, ss.posicion_indicador_idioma);
    }
}
