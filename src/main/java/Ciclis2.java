/*
 * Runs the game as a MIDP MIDlet. The constructor builds the SSCanvas, gives it a static reference
 * to this MIDlet and starts a thread on it, and startApp makes that canvas the current screen. On
 * shutdown the game state held in the canvas is serialized into a single record of the record
 * store named by BD. PeticionSalir is the exit path: it saves through destroyApp and then tells
 * the platform the MIDlet is finished.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Ciclis2 extends MIDlet implements CommandListener{

    public Display display;
    public SSCanvas screen;
    RecordStore rs = null;
	static final String BD = "datos";
				
    public Ciclis2() {
        display = Display.getDisplay(this);
	screen = new SSCanvas();
		Thread t = new Thread(screen);
		// Because SSCanvas.midlet is assigned before start is called, it is already set when the
		// canvas thread begins running.
		SSCanvas.midlet = this;
		t.start();
        
    }
    
    
    public void startApp() throws MIDletStateChangeException {
    	
	display.setCurrent(screen);

    }

   
    public void pauseApp() {
	}

  
    public void destroyApp(boolean unconditional) {
    	 // Deleting the store first means the store opened below holds only the one record this
    	 // save adds. The error thrown when the store does not exist yet is ignored.
    	 try {RecordStore.deleteRecordStore(BD);} catch (Exception e) {
    	    }

            try {  
	            rs = RecordStore.openRecordStore(BD, true);	            
	            
	            
                    try{
                        ByteArrayOutputStream ByteA1 = new ByteArrayOutputStream(1000);
                        DataOutputStream DataOut1 = new DataOutputStream(ByteA1);
                        
                      
                        // The record's layout comes only from the order and types of these writes,
                        // so reading it back needs the same sequence. writeByte keeps only the low
                        // 8 bits of its argument.
                        DataOut1.writeInt(screen.etapa);
                       
                       
                        DataOut1.writeByte(screen.modo_demo);
                        DataOut1.writeInt(screen.idioma);
                       
                        
                        DataOut1.writeByte(screen.jugando);
                        DataOut1.writeInt(screen.peta);
                        DataOut1.writeInt(screen.comida_inicial);
                        DataOut1.writeInt(screen.dinero_total);
                        DataOut1.writeInt(screen.ciclista_elegido);
                        // Arrays are used from index 1. The number of ints written here follows
                        // ciclistas_totales at save time, so the byte offset of every later field
                        // shifts with it.
                        for(int j=1;j<=screen.ciclistas_totales;j++){
                        DataOut1.writeInt(screen.tiempos_general[j]); 
                        }
                        DataOut1.writeByte(screen.tipo_global);
                        DataOut1.writeInt(screen.horizonte);
                        DataOut1.writeInt(screen.dist_a_mostrar);
                        DataOut1.writeByte(screen.tipo_cuneta);
                        DataOut1.writeByte(screen.color_cuneta);
                        DataOut1.writeByte(screen.mostrar_neumaticos);
                        DataOut1.writeByte(screen.mostrar_linea_blanca);
                        DataOut1.writeByte(screen.mostrar_campo);
                        DataOut1.writeByte(screen.mostrar_objetos);
                        DataOut1.writeByte(screen.mostrar_perfil);
                        DataOut1.writeByte(screen.tipo_fondo);
                        DataOut1.writeInt(screen.zojo);
                        DataOut1.writeInt(screen.yojo);
                        DataOut1.writeInt(screen.multi_seno);
                        DataOut1.writeByte(screen.mostrar_frames);
                        DataOut1.writeInt(screen.limite_frames);
                        for(int j=1;j<=8;j++){
                        DataOut1.writeInt(screen.puntos[j]); 
                        }
                 	for(int j=1;j<=8;j++){
                                DataOut1.writeUTF(screen.palabras[j]); 
                        	}
                        DataOut1.flush();
                        byte[]Data_Write1 = ByteA1.toByteArray();
                        rs.addRecord(Data_Write1, 0, Data_Write1.length);
                        ByteA1.close();
                        DataOut1.close();
                        }catch(Exception e){}
                    rs.closeRecordStore();
                    }catch(RecordStoreException e3) { System.out.println(e3);
                                                               }
	}

    
    public void commandAction(Command c, Displayable s) {
	
    }
    
 
    public void PeticionSalir(){  	
    	// The save in destroyApp has to run before notifyDestroyed, because the platform does not
    	// call destroyApp itself after notifyDestroyed.
    	destroyApp(false);
    	notifyDestroyed();   	 
    }
   
    
    
}
