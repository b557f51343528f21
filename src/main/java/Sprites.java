/*
 * Same frame store as Sprit, starting at frame 1 with slot 0 unused. It adds public fields of game
 * state that none of the methods here use.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Sprites {

   public int x = 0, y = 0;
   public int frame = 0;
   public int nframes = 0;
   public Image[] sprites;
   public int tiempo_frame=0;
   public int velocidad=6;
   public int posicion=0;
   public int posvieja=0;
   
   public int chup=0;
   public int hilera=0;
   public int num_en_hilera=0;
   public int atacando=0;
   public int xvieja=0;
   
   public int atacmin=0;
   public int atacmax=0;
   public int vaachupar=0;
   public boolean sprint=false;
   public int xreal;
   public int pedaleo=1;
   public byte frame2=1;
   public byte subiendo=0;

   public Sprites(int nnframes) {

      frame=1;
      nframes = nnframes;
      sprites = new Image[nnframes+1];

   }


   public void addFrame(int n, String name){

      try {

         // An IOException leaves the slot null, and no error reaches the caller.
         sprites[n] = Image.createImage(name);

      } catch (IOException ioe) {}

   }




   public void draw(Graphics g) {

      g.drawImage(sprites[frame],x,y,Graphics.TOP|Graphics.LEFT);

   }

}
