import java.io.IOException;
import java.io.Reader;

/**
 * Line reader for the language files, since CLDC has no BufferedReader.
 */
class Buffer {

   public Reader reader;




   public Buffer(Reader reader) {

      this.reader = reader;

   }




   /**
    * Returns the next line without its "\n" or "\r\n" ending, "" for an empty line, or null once
    * the stream is used up.
    */
   public String readLine() throws IOException {

      int c = reader.read();
      if (c == -1) return null;
      StringBuffer linea = new StringBuffer();
      while (c != -1 && c != '\n') {
         linea.append((char) c);
         c = reader.read();
      }
      if (linea.length() > 0 && linea.charAt(linea.length() - 1) == '\r') {
         linea.setLength(linea.length() - 1);
      }
      return linea.toString();

   }

}
