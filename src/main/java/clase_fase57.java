/*
 * Draws the "Play Music?" prompt with YES on the left and NO on the right, and moves to fase 58 on
 * a soft key or after 7 seconds; unlike the other two screens, draw has no fase check.
 */
import javax.microedition.lcdui.Graphics;

class clase_fase57 {

public SSCanvas ss;

public clase_fase57(SSCanvas ss) {
this.ss = ss;
}

public void draw(Graphics g){

    g.setColor(0,0,0);
    g.fillRect(0,0,ss.gw,ss.gh);
    g.setColor(255,255,255);

    g.drawString("Play Music?",ss.gw/2,ss.gh/2-10,Graphics.HCENTER | Graphics.TOP);

    g.drawString("YES",2,ss.gh-25,Graphics.LEFT | Graphics.TOP);
    g.drawString("NO",ss.gw-2,ss.gh-25,Graphics.RIGHT | Graphics.TOP);

    // && binds tighter than ||, so the 7000 ms timeout fires whatever tiempo_interfase is.
    // Resetting tiempointro starts the 7 s timer of fase 58. Only -6, the key under YES, sets
    // sonidoon to 1; NO or the timeout leave it unchanged.
    if((ss.codigotecla==-6
    || ss.codigotecla==-7)
    && ss.tiempo_interfase==0 || System.currentTimeMillis()>ss.tiempointro+7000){
     ss.fase_vieja = ss.fase; ss.tiempo_interfase = 5; ss.fase=58;
     ss.tiempointro=System.currentTimeMillis();
     if(ss.codigotecla==-6) ss.sonidoon=1;
    }

   }

  }
