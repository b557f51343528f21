/*
 * Draws and drives the screen shown while SSCanvas.fase is 101: a table of eight names with their
 * values, plus an entry mode where a new name is typed on the phone keys and inserted into that
 * table. It keeps no state of its own. Every counter, timer, text buffer and the table itself live
 * in the shared SSCanvas and persist between calls, so each draw call handles one frame of input.
 * escribiendo picks the mode: 0 shows the table and waits for a key to move to fase 59, and 1 runs
 * multi-tap typing, the cursor blink and the insertion, then switches back to 0.
 */
import javax.microedition.lcdui.Graphics;

class clase_fase101 {

   public SSCanvas ss;




   public clase_fase101(SSCanvas sscanvas) {

      ss = sscanvas;

   }




   public void draw(Graphics g) {





      // Any other fase leaves the graphics untouched.
      if (ss.fase==101){
                                 g.setColor(0,0,0);
                                  g.fillRect(0, 0, ss.gw, ss.gh);
                                  ss.menu_oscuro.draw(g);

                                 g.setColor(255,255,255);

                                  if (ss.escribiendo==0){




                         for(int i=1;i<=8;i++){
                         // Entries are 1-based and drawn 20 pixels apart starting at y 15, so the
                         // eighth sits at y 155.
                         g.drawString(i+"\u00ba "+ss.palabras[i]+" ... "+ss.puntos[i],8,-5+20*i,Graphics.TOP|Graphics.LEFT);
                         }


                          // Like the confirm in writing mode, this fires only when
                          // tiempo_interfase is 0 and then sets it to 5, so the transition waits
                          // until that counter is back at 0. fase_vieja records 101 before fase
                          // changes.
                          if ((ss.tecla5==1  || ss.codigotecla==-6 || ss.codigotecla==-7) && ss.escribiendo==0 && ss.tiempo_interfase==0){
                          ss.fase_vieja=ss.fase;
                          ss.fase=59;
                          ss.tiempo_interfase=5;
                          }

                                  }


                                  if (ss.escribiendo==1){


                                 // multi-tap text entry: repeated presses of the same key within a second cycle through its letters
                                 for(int n=ss.KEY_NUM0;n<=ss.KEY_NUM9;n++){
                                        // Typing stops once the name has hit its length limit.
                                        if (ss.codigotecla==n && ss.maximo_palabra_alcanzado==0){
                                         // A visible cursor is stripped before the key is handled,
                                         // otherwise the replace step below would delete the '_'
                                         // instead of the previous character.
                                         if (ss.mostrar_==1) {
                                             ss.palabra=ss.palabra.substring(0,ss.palabra.length()-1);
                                             ss.mostrar_=0;}

                                         // A second press of the same key within 1000 ms replaces
                                         // the last character with the next one on that key. For
                                         // example, pressing 2 three times quickly gives a, then
                                         // b, then c, leaving a single character.
                                         if (System.currentTimeMillis()<=ss.tiempo_tecla+1000 && ss.ultima_tecla==n ){
                                          ss.ltc++;
                                          ss.palabra=ss.palabra.substring(0,ss.palabra.length()-1);
                                         }
                                        else{
                                         ss.ltc=1;
                                        }

                                         // Each key has nine characters, so a tenth quick press
                                         // wraps back to the first.
                                         if (ss.ltc>9){ss.ltc=1;}
                                         // The time and key of this press are what the next press
                                         // is compared against.
                                         ss.tiempo_tecla=System.currentTimeMillis();
                                         ss.ultima_tecla=n;

                                        // Each key maps ltc 1 to 9 to one character, and the key's
                                        // own digit is always fifth.
                                        if(n==ss.KEY_NUM1){
                                         if (ss.ltc==1){ss.letra=".";}
                                         if (ss.ltc==2){ss.letra=",";}
                                         if (ss.ltc==3){ss.letra="?";}
                                         if (ss.ltc==4){ss.letra="!";}
                                         if (ss.ltc==5){ss.letra="1";}
                                         if (ss.ltc==6){ss.letra="@";}
                                         if (ss.ltc==7){ss.letra="'";}
                                         if (ss.ltc==8){ss.letra="-";}
                                         if (ss.ltc==9){ss.letra="_";}
                                        }

                                        if(n==ss.KEY_NUM2){
                                         if (ss.ltc==1){ss.letra="a";}
                                         if (ss.ltc==2){ss.letra="b";}
                                         if (ss.ltc==3){ss.letra="c";}
                                         if (ss.ltc==4){ss.letra="\u00e1";}
                                         if (ss.ltc==5){ss.letra="2";}
                                         if (ss.ltc==6){ss.letra="A";}
                                         if (ss.ltc==7){ss.letra="B";}
                                         if (ss.ltc==8){ss.letra="C";}
                                         if (ss.ltc==9){ss.letra="\u00c1";}
                                        }


                                        if(n==ss.KEY_NUM3){
                                         if (ss.ltc==1){ss.letra="d";}
                                         if (ss.ltc==2){ss.letra="e";}
                                         if (ss.ltc==3){ss.letra="f";}
                                         if (ss.ltc==4){ss.letra="\u00e9";}
                                         if (ss.ltc==5){ss.letra="3";}
                                         if (ss.ltc==6){ss.letra="D";}
                                         if (ss.ltc==7){ss.letra="E";}
                                         if (ss.ltc==8){ss.letra="F";}
                                         if (ss.ltc==9){ss.letra="\u00c9";}
                                        }

                                        if(n==ss.KEY_NUM4){
                                         if (ss.ltc==1){ss.letra="g";}
                                         if (ss.ltc==2){ss.letra="h";}
                                         if (ss.ltc==3){ss.letra="i";}
                                         if (ss.ltc==4){ss.letra="\u00ed";}
                                         if (ss.ltc==5){ss.letra="4";}
                                         if (ss.ltc==6){ss.letra="G";}
                                         if (ss.ltc==7){ss.letra="H";}
                                         if (ss.ltc==8){ss.letra="I";}
                                         if (ss.ltc==9){ss.letra="\u00cd";}
                                        }

                                        if(n==ss.KEY_NUM5){
                                         if (ss.ltc==1){ss.letra="j";}
                                         if (ss.ltc==2){ss.letra="k";}
                                         if (ss.ltc==3){ss.letra="l";}
                                         if (ss.ltc==4){ss.letra="\u20ac";}
                                         if (ss.ltc==5){ss.letra="5";}
                                         if (ss.ltc==6){ss.letra="J";}
                                         if (ss.ltc==7){ss.letra="K";}
                                         if (ss.ltc==8){ss.letra="L";}
                                         if (ss.ltc==9){ss.letra="$";}
                                        }

                                        if(n==ss.KEY_NUM6){
                                         if (ss.ltc==1){ss.letra="m";}
                                         if (ss.ltc==2){ss.letra="n";}
                                         if (ss.ltc==3){ss.letra="o";}
                                         if (ss.ltc==4){ss.letra="\u00f3";}
                                         if (ss.ltc==5){ss.letra="6";}
                                         if (ss.ltc==6){ss.letra="M";}
                                         if (ss.ltc==7){ss.letra="N";}
                                         if (ss.ltc==8){ss.letra="O";}
                                         if (ss.ltc==9){ss.letra="\u00d3";}
                                        }

                                        if(n==ss.KEY_NUM7){
                                         if (ss.ltc==1){ss.letra="p";}
                                         if (ss.ltc==2){ss.letra="q";}
                                         if (ss.ltc==3){ss.letra="r";}
                                         if (ss.ltc==4){ss.letra="s";}
                                         if (ss.ltc==5){ss.letra="7";}
                                         if (ss.ltc==6){ss.letra="P";}
                                         if (ss.ltc==7){ss.letra="Q";}
                                         if (ss.ltc==8){ss.letra="R";}
                                         if (ss.ltc==9){ss.letra="S";}
                                        }


                                        if(n==ss.KEY_NUM8){
                                         if (ss.ltc==1){ss.letra="t";}
                                         if (ss.ltc==2){ss.letra="u";}
                                         if (ss.ltc==3){ss.letra="v";}
                                         if (ss.ltc==4){ss.letra="\u00fa";}
                                         if (ss.ltc==5){ss.letra="8";}
                                         if (ss.ltc==6){ss.letra="T";}
                                         if (ss.ltc==7){ss.letra="U";}
                                         if (ss.ltc==8){ss.letra="V";}
                                         if (ss.ltc==9){ss.letra="\u00da";}
                                        }

                                        if(n==ss.KEY_NUM9){
                                         if (ss.ltc==1){ss.letra="w";}
                                         if (ss.ltc==2){ss.letra="x";}
                                         if (ss.ltc==3){ss.letra="y";}
                                         if (ss.ltc==4){ss.letra="z";}
                                         if (ss.ltc==5){ss.letra="9";}
                                         if (ss.ltc==6){ss.letra="W";}
                                         if (ss.ltc==7){ss.letra="X";}
                                         if (ss.ltc==8){ss.letra="Y";}
                                         if (ss.ltc==9){ss.letra="Z";}
                                        }

                                        if(n==ss.KEY_NUM0){
                                         if (ss.ltc==1){ss.letra=" ";}
                                         if (ss.ltc==2){ss.letra="(";}
                                         if (ss.ltc==3){ss.letra=")";}
                                         if (ss.ltc==4){ss.letra="*";}
                                         if (ss.ltc==5){ss.letra="0";}
                                         if (ss.ltc==6){ss.letra="#";}
                                         if (ss.ltc==7){ss.letra="/";}
                                         if (ss.ltc==8){ss.letra="+";}
                                         if (ss.ltc==9){ss.letra=":";}
                                        }




                                     // Every key branch covers ltc 1 to 9, so letra is always set
                                     // for the pressed key before it is appended.
                                     ss.palabra=ss.palabra+ss.letra;

                                    }
                                }


                                // After 1000 ms without a key, the '_' cursor is appended. If a
                                // key run has just ended, clearing ultima_tecla makes the next
                                // press of that key start a new character, and the blink restarts
                                // in its on phase.
                                if (System.currentTimeMillis()>ss.tiempo_tecla+1000 && ss.mostrar_==0){
                                 ss.palabra=ss.palabra.concat("_");
                                 ss.mostrar_=1;
                                 if(ss.ultima_tecla!=0){ss.ultima_tecla=0; ss.mostrar_2=1; ss.tiempo_parpadeo=System.currentTimeMillis();}
                                }

                               // mostrar_2 is the blink phase and flips every 300 ms.
                               if (System.currentTimeMillis()>ss.tiempo_parpadeo+300){
                               if (ss.mostrar_2==1){ss.mostrar_2=0;} else{ss.mostrar_2=1;}
                               ss.tiempo_parpadeo=System.currentTimeMillis();
                               }

                               // While the phase is off, the cursor is removed again in the same
                               // call that may have added it, so the text drawn below shows '_'
                               // only in the on phase.
                               if (ss.mostrar_2==0 && ss.mostrar_==1) { ss.palabra=ss.palabra.substring(0,ss.palabra.length()-1); ss.mostrar_=0; }
                               // Names are capped at 15 characters. A cursor that pushes the
                               // length past 15 is dropped first, and a 16th real character is cut
                               // by the next line; either case sets maximo_palabra_alcanzado,
                               // which stops the key loop from typing. Example: 15 letters plus
                               // '_' make 16, so the cursor goes and the 15 letters remain.
                               if (ss.palabra.length()>15 && ss.mostrar_==1){ss.mostrar_=0; ss.palabra=ss.palabra.substring(0,ss.palabra.length()-1); ss.maximo_palabra_alcanzado=1; }
                               if (ss.palabra.length()>15 && ss.mostrar_==0){ss.palabra=ss.palabra.substring(0,ss.palabra.length()-1); ss.maximo_palabra_alcanzado=1; }
                               // Key -7 deletes the last character, removing the cursor first so a
                               // real character is the one erased, unblocks typing, and ends the
                               // letter so the same key next starts a new one.
                               if (ss.codigotecla==-7 && ss.palabra.length()>0) { if (ss.mostrar_==1) {ss.palabra=ss.palabra.substring(0,ss.palabra.length()-1); ss.mostrar_=0; } 
                               if (ss.palabra.length()>0) { ss.palabra=ss.palabra.substring(0,ss.palabra.length()-1); } ss.maximo_palabra_alcanzado=0; ss.ultima_tecla=0; }
                               
                                 // ss.temp ends as the last index from 1 to ciclistas_totales
                                 // whose puestos_general_ordenados value is 1, and keeps its
                                 // earlier value when nothing matches. It is shown in the prompt
                                 // and becomes the new entry's value in the table.
                                 for(int i=1;i<=ss.ciclistas_totales;i++){
                                 if (ss.puestos_general_ordenados[i]==1){ss.temp=i;}}

                                 // The prompt lines are placed relative to the bottom of the
                                 // screen, with str[65] right-aligned at the right edge.
                                 g.drawString(ss.str[62]+ss.temp ,5,ss.gh-90,Graphics.TOP|Graphics.LEFT);
                                 g.drawString(ss.str[63] ,5,ss.gh-70,Graphics.TOP|Graphics.LEFT);
                                 g.drawString(ss.palabra ,5,ss.gh-50,Graphics.TOP|Graphics.LEFT);
                                 g.drawString(ss.str[64]  ,5,ss.gh-20,Graphics.TOP|Graphics.LEFT);
                                 g.drawString(ss.str[65]  ,ss.gw-5,ss.gh-20,Graphics.TOP|Graphics.RIGHT);


                                 // Key code -6 confirms the name, under the same tiempo_interfase
                                 // gate as leaving the table.
                                 if (ss.codigotecla==-6 && ss.tiempo_interfase==0){
                                 ss.escribiendo=0;
                                 ss.tiempo_interfase=5;
                                 // The cursor is stripped so '_' is not stored as part of the
                                 // name.
                                 if (ss.mostrar_==1) {ss.palabra=ss.palabra.substring(0,ss.palabra.length()-1); ss.mostrar_=0; }
                                 int i;

                                 // Lower values rank first: i becomes the first slot whose value
                                 // is greater than temp, or 9 if there is none. Example: with
                                 // values 10, 20, 30 and so on, a temp of 25 gives i 3, and a temp
                                 // equal to a stored value is placed after it.
                                 for(i=1;i<=8;i++){
                                  if (ss.temp<ss.puntos[i]){break;}
                                 }
                                 // Entries from slot i to 7 each move down one slot and the old
                                 // eighth entry is dropped. With i at 9 nothing moves and the name
                                 // is not recorded.
                                 for(int k=8;k>i;k--){
                                 ss.puntos[k]  = ss.puntos[k - 1];
                                 ss.palabras[k]= ss.palabras[k - 1];
                                 }
                                 if (i<=8){ ss.palabras[i] = ss.palabra; ss.puntos[i] = ss.temp; }
                                 // The buffer is emptied so the next entry starts from a blank
                                 // name.
                                 ss.palabra="";
                                 }

                                 }

                                 }





   }




}
