/*
 * Holds one image per animation frame and draws the frame chosen by selFrame at the stored
 * top-left position. Frames are numbered from 1, so the array gets nframes+1 slots and slot 0
 * stays unused.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Sprit {

   public int x ,y, posicion;
   public int frame = 1;
   public int nframes;
   public Image[] sprites;




   public Sprit(int nframes) {

      this.nframes = nframes;
      sprites = new Image[nframes+1];

   }




   public void setX(int xx) {

      this.x = xx;

   }




   public void setY(int yy) {

      this.y = yy;

   }




   int getX() { return x; }


   int getY() { return y; }




   public int frameno() {

      return frame;

   }




   public void selFrame(int n) {

      this.frame = n;

   }




   public int frames() {

      return nframes;

   }




   public void addFrame(int n, String name){

      try {

         // A load failure is ignored and leaves this slot null.
         sprites[n] = Image.createImage(name);

      } catch (IOException ioe) {}

   }




   public void draw(Graphics g) {

      // x and y give the top-left corner.
      g.drawImage(sprites[frame],x,y,Graphics.TOP|Graphics.LEFT);

   }

}
