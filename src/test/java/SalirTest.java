import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Job 16: Exit writes the state as one record in record store "datos" and ends the MIDlet. */
public class SalirTest extends Juego {

    /** The saved record's first fields: stage, demo flag, language, game under way. */
    static int[] guardado() throws Exception {
        RecordStore rs = RecordStore.openRecordStore("datos", false);
        assertEquals("one record", 1, rs.getNumRecords());
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
        // getRecord hands back the bytes, so the store can be closed before they are parsed.
        rs.closeRecordStore();
        // Read order and widths must match the writer: int, byte, int, byte.
        return new int[] {in.readInt(), in.readByte(), in.readInt(), in.readByte()};
    }

    @Test
    public void exitSavesOneRecordAndEndsTheMidlet() throws Exception {
        arrancarGuardando();
        hastaMenu(8);
        nuevaPartida(1);
        pulsar(IZQUIERDA);
        salir();
        assertEquals(1, ss.salir);
        // Language 8 comes from hastaMenu(8), and the last 1 marks the game begun by nuevaPartida.
        assertArrayEquals(new int[] {1, 0, 8, 1}, guardado());

        // This run reopens the store written above, so one record here means Exit overwrites it
        // rather than adding another.
        arrancarGuardando();
        pasarIntro();
        idiomaDesdeOpciones(6);
        pulsar(ss.getKeyCode(Canvas.UP));
        pulsar(ss.getKeyCode(Canvas.UP));
        fuego();
        salir();
        assertArrayEquals("saved again, still one record", new int[] {1, 0, 6, 1}, guardado());
    }
}
