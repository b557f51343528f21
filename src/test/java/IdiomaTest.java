/*
 * Checks the language files: lineas reads one from the classpath as UTF-8 lines, and after a
 * language is chosen the game's str array must hold the same lines. A list position maps to the
 * file one place lower in FICHEROS, so 6 is french and 7 is german. The second test checks that
 * each of the 34 listed files has exactly 90 lines and no byte order mark.
 */
import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Job 2: the chosen language file is read into str, from the first start and from Options. */
public class IdiomaTest extends Juego {

    static final String[] FICHEROS = {"espanol", "euskera", "catalan", "gallego", "english", "french",
        "german", "italian", "portuguese", "russian", "czech", "polish", "hungarian", "romanian", "greek",
        "chinese", "japanese", "korean", "arab", "swedish", "finnish", "norwegian", "dutch", "danish",
        "icelandic", "indonesian", "esperanto", "swahili", "turkish", "hindi", "hebrew", "slovak",
        "croatian", "estonian"};

    /**
     * readLine drops line ends, so a final newline adds no extra line; CargarTest also uses this
     * to read the expected text.
     */
    static List<String> lineas(String nombre) throws IOException {
        InputStream is = IdiomaTest.class.getResourceAsStream("/" + nombre + ".txt");
        assertNotNull(nombre + ".txt is in the jar", is);
        BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        List<String> l = new ArrayList<String>();
        for (String s; (s = br.readLine()) != null; ) {
            l.add(s);
        }
        return l;
    }

    @Test
    public void chosenLanguageIsLoadedAndOptionsLanguageReturnsToOptions() throws IOException {
        arrancar();
        pasarIntro();
        esperarFase(80);
        elegirEnLista(6);
        esperarFase(59);
        List<String> french = lineas("french");
        assertEquals(6, ss.idioma);
        assertEquals(french.get(16), ss.str[16]);
        assertEquals(french.get(89), ss.str[89]);
        // With 90 lines, only str[0] to str[89] are filled.
        assertNull("nothing read past the last line", ss.str[90]);

        idiomaDesdeOpciones(7);
        assertEquals(7, ss.idioma);
        assertEquals(lineas("german").get(16), ss.str[16]);
    }

    @Test
    public void everyLanguageFileHasNinetyLinesAndNoByteOrderMark() throws IOException {
        for (String f : FICHEROS) {
            List<String> l = lineas(f);
            assertEquals(f, 90, l.size());
            // readLine keeps a leading U+FEFF as a character, which would make the first line
            // differ from its plain text.
            assertFalse(f + " starts with a BOM", l.get(0).startsWith("\uFEFF"));
        }
    }
}
