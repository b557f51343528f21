/*
 * Draws a language picker while ss.fase is 80 and, once ss.fase is 81, loads the chosen language's
 * text into ss.str, working only through fields of the SSCanvas passed to the constructor. Each
 * call reads ss.up and ss.down to move ss.posicion_indicador_idioma through 34 entries, draws a
 * fixed arrow and a list scrolled under it, and on a confirm key stores the choice in ss.idioma
 * and switches to phase 81. Because the phase 81 block is tested after the phase 80 block, that
 * switch loads the file in the same call. Loading then moves the game to phase 70 or 59, chosen
 * from ss.fase_vieja.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Graphics;

class clase_fase80 {
    
    /**
     * Shared canvas holding the input flags read here and the state written here: phase,
     * selection, language number and loaded strings.
     */
    public SSCanvas ss;

   
    
    public clase_fase80(SSCanvas sscanvas) {
        this.ss = sscanvas;
    }
    
    /**
     * Does nothing unless ss.fase is 80 or 81 when called.
     */
    public void draw(Graphics g) {
        
    if(ss.fase == 80) {
    g.setColor(0,0,0);
    g.fillRect(0,0,ss.gw,ss.gh);
    ss.menu_oscuro.draw(g);
    g.setColor(255,255,255);
    
   // ss.up and ss.down are tested on every call, so the selection moves one entry for each draw
   // call in which a flag is 1.
   if(ss.up == 1) {
    ss.posicion_indicador_idioma--;   
    }
   if(ss.down == 1) {
    ss.posicion_indicador_idioma++;   
    }
   // Wraps at both ends: moving up from 1 gives 34 and moving down from 34 gives 1, so the value
   // stays in 1..34, the same range phase 81 maps to files.
   if(ss.posicion_indicador_idioma < 1) ss.posicion_indicador_idioma = 34;
   if(ss.posicion_indicador_idioma > 34) ss.posicion_indicador_idioma = 1;
           
    // Four '>' glyphs on the fixed row y 59, each 2 pixels further left and drawn with smaller RGB
    // values taken from ss.variable_color, form a trailing arrow that marks the selected row.
    g.setColor(ss.variable_color,ss.variable_color,ss.variable_color);
    g.drawString(">",ss.gw/2-42,59,Graphics.TOP|Graphics.RIGHT);
    g.setColor(ss.variable_color-15,ss.variable_color-10,ss.variable_color-15);
    g.drawString(">",ss.gw/2-44,59,Graphics.TOP|Graphics.RIGHT);
    g.setColor(ss.variable_color-30,ss.variable_color-20,ss.variable_color-30);
    g.drawString(">",ss.gw/2-46,59,Graphics.TOP|Graphics.RIGHT);
    g.setColor(ss.variable_color-45,ss.variable_color-30,ss.variable_color-45);
    g.drawString(">",ss.gw/2-48,59,Graphics.TOP|Graphics.RIGHT);    
    
    // Entry k is drawn at y = 60 + 20k - 20p for selection p, so the selected entry always lands
    // at y 60 beside the arrow; with p 5, ENGLISH is at 160 - 100 = 60 and SPANISH at 80 - 100 =
    // -20, above the screen. The order of these entries must match the idioma numbers mapped to
    // files below.
    g.setColor(255,255,255);
    
    // the list scrolls so that the selected language lines up with the arrow
    g.drawString("SPANISH",ss.gw/2-40,80+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);    
    g.drawString("EUSKERA",ss.gw/2-40,100+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("CATALÀ",ss.gw/2-40,120+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("GALEGO",ss.gw/2-40,140+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    
    g.drawString("ENGLISH",ss.gw/2-40,160+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("FRENCH",ss.gw/2-40,180+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("GERMAN",ss.gw/2-40,200+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("ITALIAN",ss.gw/2-40,220+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("PORTUGUESE",ss.gw/2-40,240+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("RUSSIAN",ss.gw/2-40,260+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    
    g.drawString("CZECH",ss.gw/2-40,280+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("POLISH",ss.gw/2-40,300+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("HUNGARIAN",ss.gw/2-40,320+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("ROMANIAN",ss.gw/2-40,340+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("GREEK",ss.gw/2-40,360+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("CHINESE",ss.gw/2-40,380+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    
    g.drawString("JAPANESE",ss.gw/2-40,400+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("KOREAN",ss.gw/2-40,420+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("ARAB",ss.gw/2-40,440+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("SWEDISH",ss.gw/2-40,460+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("FINNISH",ss.gw/2-40,480+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("NORWEGIAN",ss.gw/2-40,500+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    
    g.drawString("DUTCH",ss.gw/2-40,520+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("DANISH",ss.gw/2-40,540+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("ICELANDIC",ss.gw/2-40,560+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("INDONESIAN",ss.gw/2-40,580+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);    
    g.drawString("ESPERANTO",ss.gw/2-40,600+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);

    g.drawString("SWAHILI",ss.gw/2-40,620+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);    
    g.drawString("TURKISH",ss.gw/2-40,640+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("HINDI",ss.gw/2-40,660+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("HEBREW",ss.gw/2-40,680+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("SLOVAK",ss.gw/2-40,700+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);
    g.drawString("CROATIAN",ss.gw/2-40,720+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);        
    g.drawString("ESTONIAN",ss.gw/2-40,740+ss.posicion_indicador_idioma*(-20),Graphics.TOP|Graphics.LEFT);                
                        
    // Tecla5 or key codes -6 and -7 confirm, but only while ss.tiempo_interfase is 0; while it is
    // non-zero, these keys are ignored here.
    if((ss.tecla5 == 1 || ss.codigotecla == -6 || ss.codigotecla == -7) && ss.tiempo_interfase == 0) {       
        ss.fase = 81;
        // The selection number becomes the language number used by the file table in phase 81.
        ss.idioma = ss.posicion_indicador_idioma;
        // Only the first four entries (idioma 1 to 4) give bocata2 frame 1; every other language
        // gives frame 2.
        if(ss.idioma <= 4) ss.bocata2.frame = 1;
        else ss.bocata2.frame = 2;
       }
    
    
    }
    
    
     // Runs in the same call as a confirmation, since ss.fase was just set to 81 above.
     if(ss.fase == 81) {
     
     // cnt restarts at 0 on each load, so the new file's lines overwrite ss.str from index 0 and
     // line n of the file ends up in ss.str[n-1].
     int cnt = 0;    
     
    try {   
        // For idioma 1 to 34 exactly one of these tests matches; the numbers follow the order of
        // the list drawn in phase 80.
        if(ss.idioma == 1) ss.is = this.getClass().getResourceAsStream("/espanol.txt");
        if(ss.idioma == 2) ss.is = this.getClass().getResourceAsStream("/euskera.txt");
        if(ss.idioma == 3) ss.is = this.getClass().getResourceAsStream("/catalan.txt");
        if(ss.idioma == 4) ss.is = this.getClass().getResourceAsStream("/gallego.txt");
        
        if(ss.idioma == 5) ss.is = this.getClass().getResourceAsStream("/english.txt");
        if(ss.idioma == 6) ss.is = this.getClass().getResourceAsStream("/french.txt");
        if(ss.idioma == 7) ss.is = this.getClass().getResourceAsStream("/german.txt");
        if(ss.idioma == 8) ss.is = this.getClass().getResourceAsStream("/italian.txt");
        if(ss.idioma == 9) ss.is = this.getClass().getResourceAsStream("/portuguese.txt");
        if(ss.idioma == 10) ss.is = this.getClass().getResourceAsStream("/russian.txt");

        if(ss.idioma == 11) ss.is = this.getClass().getResourceAsStream("/czech.txt");
        if(ss.idioma == 12) ss.is = this.getClass().getResourceAsStream("/polish.txt");
        if(ss.idioma == 13) ss.is = this.getClass().getResourceAsStream("/hungarian.txt");
        if(ss.idioma == 14) ss.is = this.getClass().getResourceAsStream("/romanian.txt");
        if(ss.idioma == 15) ss.is = this.getClass().getResourceAsStream("/greek.txt");
        if(ss.idioma == 16) ss.is = this.getClass().getResourceAsStream("/chinese.txt");

        if(ss.idioma == 17) ss.is = this.getClass().getResourceAsStream("/japanese.txt");
        if(ss.idioma == 18) ss.is = this.getClass().getResourceAsStream("/korean.txt");
        if(ss.idioma == 19) ss.is = this.getClass().getResourceAsStream("/arab.txt");
        if(ss.idioma == 20) ss.is = this.getClass().getResourceAsStream("/swedish.txt");
        if(ss.idioma == 21) ss.is = this.getClass().getResourceAsStream("/finnish.txt");
        if(ss.idioma == 22) ss.is = this.getClass().getResourceAsStream("/norwegian.txt");

        if(ss.idioma == 23) ss.is = this.getClass().getResourceAsStream("/dutch.txt");
        if(ss.idioma == 24) ss.is = this.getClass().getResourceAsStream("/danish.txt");
        if(ss.idioma == 25) ss.is = this.getClass().getResourceAsStream("/icelandic.txt");
        if(ss.idioma == 26) ss.is = this.getClass().getResourceAsStream("/indonesian.txt");
        if(ss.idioma == 27) ss.is = this.getClass().getResourceAsStream("/esperanto.txt");
        if(ss.idioma == 28) ss.is = this.getClass().getResourceAsStream("/swahili.txt");

        if(ss.idioma == 29) ss.is = this.getClass().getResourceAsStream("/turkish.txt");
        if(ss.idioma == 30) ss.is = this.getClass().getResourceAsStream("/hindi.txt");
        if(ss.idioma == 31) ss.is = this.getClass().getResourceAsStream("/hebrew.txt");
        if(ss.idioma == 32) ss.is = this.getClass().getResourceAsStream("/slovak.txt");
        if(ss.idioma == 33) ss.is = this.getClass().getResourceAsStream("/croatian.txt");
        if(ss.idioma == 34) ss.is = this.getClass().getResourceAsStream("/estonian.txt");
                        
        // Lines are decoded as UTF-8 so accented and non-Latin text in the resource files is read
        // as characters rather than raw bytes.
        ss.br = new BufferedReader(new InputStreamReader(ss.is, "UTF-8"));         
            
        // Reads until the end of the stream, storing each line in the next ss.str slot.
        while(((ss.sb=ss.br.readLine()) != null)){
        ss.str[cnt] = ss.sb;
        cnt++;
            }
        ss.br.close();
        } 
     catch(IOException ee) { }                
                
                
        // An IOException ends reading with no message; the lines already stored stay and the phase
        // change below still happens. If phase 70 led here, control returns to 70, otherwise to
        // 59; either way ss.fase_vieja becomes 81 and ss.tiempo_interfase 5, which blocks the
        // confirm tests until it is back to 0.
        if(ss.fase_vieja == 70) {
        
        ss.fase_vieja = ss.fase;
        ss.fase = 70;    
        ss.tiempo_interfase = 5;
        }
        
        else {
        
        ss.fase_vieja = ss.fase;
        ss.fase = 59;    
        ss.tiempo_interfase = 5;
        }
        
     }       

            
  
    }
    
    
}
