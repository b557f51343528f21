/*
 * Draws a scrolling credits screen while ss.fase is 90, moving a block of lines up one pixel per
 * draw call and leaving for phase 59 on a confirm key. The headings come from ss.str[58] to
 * ss.str[61], so they appear in whichever language was last loaded into ss.str.
 */
import javax.microedition.lcdui.Graphics;

class clase_fase90 {
    
    public SSCanvas ss;

   
    
    public clase_fase90(SSCanvas sscanvas) {
        this.ss = sscanvas;
    }
    
    public void draw(Graphics g) {
        
    if(ss.fase == 90) {
    g.setColor(0,0,0);
    g.fillRect(0,0,ss.gw,ss.gh);

    ss.menu_oscuro.draw(g);


    g.setColor(255,255,255);
    // Each call moves the block up one pixel; once its top passes -280, the last line, at offset
    // 260, starts at y -20, so the block restarts at ss.gh+20, just below the bottom edge.
    ss.posicion_indicador_creditos--;

    if(ss.posicion_indicador_creditos < -280) {
    ss.posicion_indicador_creditos = ss.gh+20;    
    }

    g.setColor(255,0,0);
    g.drawString("CICLIS 2",ss.gw/2,ss.posicion_indicador_creditos+2,Graphics.TOP | Graphics.HCENTER);

    g.setColor(0,0,255);
    g.drawString(ss.str[58],ss.gw/2,ss.posicion_indicador_creditos+40,Graphics.TOP | Graphics.HCENTER);

    g.setColor(255,255,255);
    g.drawString("Pat Example",ss.gw/2,ss.posicion_indicador_creditos+60,Graphics.TOP | Graphics.HCENTER);

    g.setColor(0,0,255);
    g.drawString(ss.str[59],ss.gw/2,ss.posicion_indicador_creditos+90,Graphics.TOP | Graphics.HCENTER);

    g.setColor(255,255,255);
    g.drawString("Sam Sample",ss.gw/2,ss.posicion_indicador_creditos+110,Graphics.TOP | Graphics.HCENTER);

    g.setColor(0,0,255);
    g.drawString(ss.str[60],ss.gw/2,ss.posicion_indicador_creditos+140,Graphics.TOP | Graphics.HCENTER);

    g.setColor(255,255,255);
    g.drawString("KIM",ss.gw/2,ss.posicion_indicador_creditos+160,Graphics.TOP | Graphics.HCENTER);

    g.setColor(0,0,255);
    g.drawString(ss.str[61],ss.gw/2,ss.posicion_indicador_creditos+190,Graphics.TOP | Graphics.HCENTER);

    g.setColor(255,255,255);
    g.drawString("Lee Placeholder",ss.gw/2,ss.posicion_indicador_creditos+210,Graphics.TOP | Graphics.HCENTER);

    g.setColor(255,0,0);
    g.drawString("studio.example",ss.gw/2,ss.posicion_indicador_creditos+240,Graphics.TOP | Graphics.HCENTER);

    g.setColor(255,0,0);
    g.drawString("2007",ss.gw/2,ss.posicion_indicador_creditos+260,Graphics.TOP | Graphics.HCENTER);


    // Same confirm keys and ss.tiempo_interfase gate as the language screen; leaving records 90 in
    // ss.fase_vieja and sets the gate to 5.
    if((ss.tecla5 == 1 || ss.codigotecla == -6 || ss.codigotecla == -7) && ss.tiempo_interfase == 0) {   
        ss.fase_vieja = ss.fase;
        ss.fase = 59;
        ss.tiempo_interfase = 5;
       }
    
    
    }
    
    
    }
    
}
