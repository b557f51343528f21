/*
 * Runs a pseudo-3D road-cycling race on a full-screen MIDP canvas. run() keeps asking for
 * repaints, and paint() branches on the integer fase: the race itself (principal() moves the
 * riders, then the road, scenery, riders and HUD are drawn), stage and overall result tables, a
 * shop between stages, an ending screen, and the other screens, which it hands to the clase_faseNN
 * objects built with a reference to this canvas. Key callbacks only set latch fields; paint copies
 * them into one-frame flags at its start and clears the consumed ones at its end, so each press
 * acts once per frame. reiniciar() fills the distance-keyed tables for scenery, climbs, panels and
 * prizes that paint walks forward as distancia_recorrida grows. Saved progress and settings are
 * read from the record store in leer_fichero() during construction, before the first reiniciar().
 */
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class SSCanvas extends Canvas implements Runnable {
    /**
     * Set from outside the canvas; run() calls PeticionSalir on it once salir becomes 1, so it
     * must be assigned before that loop can end.
     */
    static Ciclis2 midlet;
    /**
     * Scratch result shared by rand, rand2, sen and cos; every call overwrites it, so its value
     * means nothing between calls.
     */
    public int r;
    public int borra1;
    public int borra2;
    public int borra3;
    public int borra4;
    public int borra5;
    public int borra6;
    public int borra7;
    /**
     * Used only inside dime_altura, kept apart from temp so dime_altura can be called in the
     * middle of paint code that is still holding a value in temp.
     */
    public int tempf;
    /**
     * General scratch values shared by principal and paint; each block reloads them before use,
     * and nothing may rely on them surviving a call to another method.
     */
    public int temp;
    public int temp2;
    public int temp3;
    public int temp4;
    public int temp5;
    public int temp6;
    /**
     * Read at field-initialisation time, then read again in the constructor after
     * setFullScreenMode and again on the logo screen, because the usable size can change once
     * full-screen mode is on.
     */
    public int gw = getWidth();
    public int gh = getHeight();
    /**
     * One-frame input flags: paint sets them at its start from the matching latches (left0,
     * right0, up0, down0, tecla50, codigotecla0) and clears them all at its end, so screen code
     * sees each press exactly once.
     */
    public int left = 0;
    public int right = 0;
    public int up = 0;
    public int down = 0;
    public int tecla5 = 0;
    public int codigotecla = 0;
    /**
     * Held-key state: keyPressed sets these to 1 and keyReleased to 0, so principal can steer and
     * pedal for as long as a key stays down.
     */
    public int left2 = 0;
    public int right2 = 0;
    public int up2 = 0;
    public int down2 = 0;
    /**
     * Press latches set by keyPressed; paint clears one only after copying it into its one-frame
     * flag in the same frame, so a press that arrives between frames is not lost.
     */
    public int left0 = 0;
    public int right0 = 0;
    public int up0 = 0;
    public int down0 = 0;
    public int tecla50 = 0;
    public int codigotecla0 = 0;
    /**
     * Raw key code and game action of the last press, kept so the soft-key mapping at the end of
     * keyPressed can combine both.
     */
    public int keyCode2 = 0;
    public int action = 0;
    /**
     * cuantos_frames counts paints in the current second; cuantos_frames_viejo keeps the last full
     * count for the optional on-screen display.
     */
    public int cuantos_frames = 0;
    public int cuantos_frames_viejo = 0;
    public long tiempo = 0;
    /**
     * tiempoviejo marks the start of the current one-second frame-count window; tiempoviejo2 marks
     * the last frame end for the frame limiter at the bottom of paint.
     */
    public long tiempoviejo = System.currentTimeMillis();
    public long tiempoviejo2 = System.currentTimeMillis();
    public long tiempointro = System.currentTimeMillis();
    public Random random = new Random();
    /**
     * Screen selector read by paint: 1 race, 2 stage results, 3 overall table, 4 shop, 5 game end,
     * 56 logo; other values go to the clase_faseNN objects. It starts at 56, so the logo comes
     * first.
     */
    public int fase = 56;
    public int fase_vieja = 56;
    /**
     * Debounce counter: each screen change sets it to 5 and paint lowers it by one per frame;
     * screen changes are only taken while it is 0, so one held key cannot skip through several
     * screens.
     */
    public int tiempo_interfase = 0;
    public int salir = 0;
    public int idioma = 0;
    public int sonidoon = 0;
    public int memori = 0;
    public byte mostrar_memoria = 0;
    public byte programa_iniciado = 0;
    public byte jugando = 0;
    /**
     * Brightness of the red highlight on menu items; paint moves it by 10 per frame and bounces it
     * between 150 and 255, e.g. 150, 160, ... 250, 255, 245, ... , to make the selection blink.
     */
    public short variable_color = 0x00FF;
    public short direccion_variable_color = 1;
    Font fuente1 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Font fuente2 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    Font fuente3 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
    public Sprit matorral = new Sprit(1);
    public Sprit fondo = new Sprit(1);
    public Sprit fondob = new Sprit(1);
    public Sprit indicadorcurva = new Sprit(2);
    public Sprit cuneta_izquierda = new Sprit(2);
    public Sprit cuneta_derecha = new Sprit(2);
    public Sprit barra_velocidad = new Sprit(1);
    public Sprit barra_energia = new Sprit(1);
    public Sprit chup = new Sprit(1);
    public Sprit bocata1 = new Sprit(1);
    public Sprit bocata2 = new Sprit(2);
    public Sprit menu = new Sprit(1);
    public Sprit menu_oscuro = new Sprit(1);
    public Sprit imagen_comida = new Sprit(1);
    /**
     * Rider count; every rider loop runs 1..ciclistas_totales, with slot 1 always the player and
     * slots 2..6 the computer riders.
     */
    public int ciclistas_totales = 6;
    /**
     * Sized ciclistas_totales+1 so riders can be indexed from 1; slot 0 is never created and stays
     * null.
     */
    public Sprites ciclistas[] = new Sprites[ciclistas_totales+1];
    /**
     * Player speed from the previous step; principal compares against it to restart the pedalling
     * animation at once when the player speeds up.
     */
    public int velocidad_vieja = 1;
    /**
     * Player speed right after positions were advanced in principal; paint scrolls kerbs, scenery
     * and the background by this amount so they move exactly as far as the player did.
     */
    public int velocidad_tras_aumentar_posicion = 1;
    public int frame = 1;
    public int energia_gastada = 0;
    /**
     * Energy ceiling: once energia_gastada exceeds it the player eats one food item (halving the
     * energy) or, with none left, bonks for 75 frames. Raised in the shop by 5 per coin.
     */
    public int peta = 2300;
    /**
     * Food items carried; the shop sells one for 10 coins only while the count is below 2, and the
     * HUD draws at most two icons.
     */
    public int comida = 2;
    public int comida_inicial = 2;
    public int tiempo_bocata2 = 0;
    /**
     * Frames of bonk left; while above zero principal blocks acceleration and drains speed down to
     * 4.
     */
    public int petando = 0;
    /**
     * Finish distance in world units; reiniciar sets it per stage to 30000, 40000 or 50000.
     */
    public int distancia_meta = 40000;
    /**
     * Indices 1..4 are used: the four mountain prize points, their passed flags, and the climb
     * index each prize marks on the profile (99 marks none).
     */
    public int premio_montan_distancia[] = new int[5];
    public byte premio_montan_pasado[] = new byte[5];
    public byte premio_montan_montan[] = new byte[5];
    public int premio_sprint_distancia = 19000;
    public byte premio_sprint_pasado = 0;
    /**
     * Climb index before whose start the profile draws the sprint prize line.
     */
    public byte premio_sprint_montan = 2;
    public byte premio_meta_pasado = 0;
    public int atacante = 0;
    public int num_en_hilera = 0;
    /**
     * mayor and mayor_dist hold the current pick of the repeated maximum search that orders riders
     * far to near for drawing and leaders first for results.
     */
    public int mayor = 1;
    public int mayor_dist = -9999;
    /**
     * Marks riders already picked by the far-to-near drawing order so each is drawn once per
     * frame.
     */
    public int mayores_cogidos[] = new int[ciclistas_totales + 1];
    public int menor = 1;
    public int menortiempo = 999999;
    public int menores_general_cogidos[] = new int[ciclistas_totales + 1];
    public int tiempo_lider = 999999;
    /**
     * Set to 1 once a rider's finish has been recorded, so it is placed only once and, if chosen
     * as an attacker, held at speed 0.
     */
    public int llegado_meta[] = new int[ciclistas_totales + 1];
    /**
     * Stage time per rider slot, in frames since the first finisher divided by 25.
     */
    public int tiempos_etapa[] = new int[ciclistas_totales + 1];
    /**
     * Indexed by finishing place: puestos_etapa_ordenados holds the rider slot in that place and
     * tiempos_etapa_ordenados its time; 0 in a place means it is still free.
     */
    public int tiempos_etapa_ordenados[] = new int[ciclistas_totales + 1];
    /**
     * A place holding 1 means the player finished there; paint tests entry 1 to tell a stage win.
     */
    public int puestos_etapa_ordenados[] = new int[ciclistas_totales + 1];
    /**
     * Overall times after subtracting the leader's total, so the leader always shows 0; the
     * ordenados arrays hold the sorted places and their gaps.
     */
    public int tiempos_general[] = new int[ciclistas_totales + 1];
    public int tiempos_general_ordenados[] = new int[ciclistas_totales + 1];
    public int puestos_general_ordenados[] = new int[ciclistas_totales + 1];
    /**
     * Progress of result processing: 0 before the stage table, 1 after it, 2 after the overall
     * table, 3 after shop money is paid; each result screen computes only at its own value, so its
     * work runs once however many frames it is shown.
     */
    public int calcular_clasis = 0;
    /**
     * Frame counter started when the first rider crosses the line; finish times are this value
     * divided by 25.
     */
    public int tiempo_desde_primero = 0;
    public int etapa = 1;
    public int tipo_etapa = 1;
    public int dinero_total = 0;
    public int dinero_ganado = 0;
    public int posicion_indicador = 55;
    public int posicion_indicador2 = 40;
    public int posicion_indicador3 = 15;
    public int indicador_cambio_variables = 1;
    public int indicador_cambio_variables2 = 0;
    public int indicador_cambio_variables3 = 1;
    public int indicador_comprar = 100;
    public int posicion_indicador_menu = 40;
    public int posicion_indicador_elegir_player = 20;
    public int posicion_indicador_ayuda = 0;
    public int posicion_indicador_creditos = 0;
    public int posicion_indicador_continuar = 30;
    public int posicion_indicador_comprar = 100;
    public int posicion_indicador_idioma = 5;
    public int posicion_indicador_opciones = 30;
    public int posicion_indicador_sonido = 30;
    public int xtexto1 = 100;
    public int ytexto2 = 0;
    public int xtexto3 = -20;
    public int ytexto4 = 200;
    public int alto_fuente;
    public int ancho_fuente1;
    public int ancho_fuente2;
    public int ancho_fuente3;
    public int ancho_fuente4;
    public int altura_instrucciones = 2;
    public int ciclista_elegido = 1;
    public int distancia_recorrida;
    public int dejar_pasar = 0;
    /**
     * Size of one rider cell in the sprite strip; paint clips to a 20 x 64 window and shifts the
     * strip left by (frame2-1)*20 to pick a cell.
     */
    public byte altura_ciclistas = 64;
    public byte anchura_ciclistas = 20;
    public int indicador_pos[] = new int[ciclistas_totales + 1];
    /**
     * Screen x of the red marker on the energy bar, peta/50; the bar is drawn at -80 +
     * energia_gastada/50, so the marker lines up with the point where energy reaches peta.
     */
    public int indicador_peta = peta / 50;
    /**
     * Six kerb segments in slots 1..6: pos_bordillo holds each segment's start distance ahead of
     * the camera, inicio_bordillo its projected height above the screen bottom.
     */
    public int inicio_bordillo[] = new int[9];
    public int pos_bordillo[] = new int[9];
    public int bordillo_alto = 6;
    public int bordillo_bajo = 1;
    /**
     * Road height at each sampled index of the last frame; paint reads index
     * velocidad_tras_aumentar_posicion as the camera height, and index 2 to decide the slope under
     * the player.
     */
    public int alturas[] = new int[1000];
    /**
     * One mark per screen row counted up from the bottom; a road sample is drawn only if its row
     * is not yet marked, which hides road behind a crest.
     */
    public int dibujado[] = new int[1000];
    public int dibujado_borra[] = new int[1000];
    /**
     * Table of distances sampled for drawing, filled in the constructor; paint walks indices
     * 0..dist_a_mostrar.
     */
    public int mostrar[] = new int[95];
    /**
     * World x and z of the road centre for each distance 0..horizonte, rebuilt each frame along
     * the current curve; objects behind the camera use x 0 and their own negative distance
     * instead.
     */
    public int xmundos[] = new int[1000];
    public int zmundos[] = new int[1000];
    public int dist = 0;
    public int altura = 0;
    public int dif_altura = 0;
    public int altura_actual = 0;
    public int altura_llano = 0;
    public int xpantalla1;
    public int xpantalla2;
    public int xpantalla3;
    public int xpantalla4;
    public int xpantalla5;
    public int xpantalla6;
    public int xpantalla7;
    public int xpantalla8;
    public int xpantalla9;
    public int xpantalla10;
    public int xpantalla11;
    public int xpantalla12;
    public int ypantalla1;
    public int ypantalla2;
    public int ypantalla3;
    public int ypantalla4;
    public int ypantalla5;
    public int ypantalla6;
    public int ypantalla7;
    public int ypantalla8;
    public int ypantalla_vieja = 0;
    public int xpantalla1_vieja;
    public int xpantalla2_vieja;
    public int xpantalla5_vieja;
    public int xpantalla6_vieja;
    public int ancho;
    public int ancho2;
    public int zmundo = 0;
    public int zmundo100 = 0;
    public int xmundo = 0;
    public int xmundo100 = 0;
    public int angulo = 0;
    public int aumentar_angulo = 0;
    /**
     * Road width in world units; the player's xreal is ancho_abajo/2 + desplazamiento, so 130 is
     * the centre line.
     */
    public int ancho_abajo = 260;
    /**
     * Player's lateral offset from the road centre: left steering lowers it by 6 per frame, right
     * raises it, and curves push it; it is clamped to plus or minus ancho_abajo/2 + 50.
     */
    public int desplazamiento = 0;
    /**
     * Absolute change of desplazamiento since the last step, at least 6; used as the size of the
     * shove when the player touches another rider.
     */
    public int variacion_desplazamiento = 0;
    public int desplazamiento_viejo = 0;
    /**
     * Lateral range allowed to computer riders, 0..ancho_abajo, applied after collisions and
     * attack drifts.
     */
    public int limite_inferior = 0;
    public int limite_superior = ancho_abajo;
    /**
     * Eye distance and eye height of the projection in dimex and dimey; a point at distance d is
     * scaled by zojo/(d+zojo), e.g. d = 68 halves it.
     */
    public int zojo = 68;
    public int yojo = 94;
    /**
     * How far behind the camera objects are still drawn; zojo-3 keeps d+zojo at 3 or more, so the
     * projection divisors never reach zero.
     */
    public int limite_neg = zojo - 3;
    /**
     * A curve turns the heading by one degree every multiplicador_curva world units; multi_seno
     * scales the sideways step so bends look sharper.
     */
    public int multiplicador_curva = 5;
    public int multi_seno = 10;
    public int inicio_curva = -1000;
    /**
     * Curve length in world units; at 85*5 = 425 units a curve turns 85 degrees.
     */
    public int duracion_curva = 85 * multiplicador_curva;
    /**
     * Number of world units projected ahead; the per-distance arrays hold 1000 entries, so it must
     * stay below that.
     */
    public int horizonte = 360;
    /**
     * Six kerb segments fill the horizon, e.g. 360/6 = 60 units each.
     */
    public int longitud_bordillo = horizonte / 6;
    /**
     * Last index of mostrar to draw; the constructor matches it to horizonte so the farthest
     * sampled distance stays inside it.
     */
    public int dist_a_mostrar = 85;
    /**
     * Three short black tyre marks, each 30 units long, scrolled toward the camera and respawned
     * at the horizon with a random lateral offset.
     */
    public int inicio_dist_raya1 = 60;
    public int fin_dist_raya1 = 90;
    public int lateral_raya1 = 30;
    public int inicio_dist_raya2 = 180;
    public int fin_dist_raya2 = 210;
    public int lateral_raya2 = -50;
    public int inicio_dist_raya3 = 300;
    public int fin_dist_raya3 = 330;
    public int lateral_raya3 = -10;
    /**
     * Billboard state: distance ahead, width, cell count and cell width, swing angle, height above
     * the road, swing direction and angular speed.
     */
    public int publi_posicion = 40;
    public int publicidad_color = 0;
    public int publi_ancho = 60;
    public int publi_num_cuadritos = 6;
    public int publi_ancho_cuadrito = publi_ancho / publi_num_cuadritos;
    public int zmundo_viejo;
    public int fila;
    public int columna;
    public int publi_angulo = 40;
    public int publi_altura = 150;
    /**
     * 1 while the billboard swings toward larger angles, 0 toward smaller ones.
     */
    public byte publi_sentido = 1;
    public byte publi_velocidad = 7;
    public int cubo_posicion = 0;
    public int cubo_ancho = 30;
    public int cubo_angulo = 40;
    public int cubo_altura = 150;
    public int casa_posicion = 0;
    /**
     * Frame counter 1..10 that switches the house sign between yellow and red every 5 frames.
     */
    public byte tiempo_palabra_casa = 0;
    public int casa_color1 = 255;
    public int casa_color2 = 255;
    public int casa_color3 = 255;
    public int casa_color4 = 192;
    public int casa_color5 = 192;
    public int casa_color6 = 192;
    public int farola_posicion = 0;
    public int arbol_posicion = 0;
    public int arbol_posicion2 = 0;
    public int matorral_posicion = 0;
    public int matorral_posicion2 = 0;
    public int matorral_alto = 10;
    public int matorral_frame = 1;
    public int valla_posicion = 0;
    public int valla_posicion2 = 0;
    public int valla_posicion3 = 0;
    public int valla_longitud = 50;
    public int valla_color = 0;
    public int valla_num3 = 1;
    public int valla_color1 = 0xCC;
    public int valla_color2 = 0xCC;
    public int valla_color3 = 0xFF;
    public int valla_color4 = 0;
    public int valla_color5 = 0;
    public int valla_color6 = 0xCC;
    public int panel_posicion = 0;
    public int tiempo_palabra_panel = 0;
    public int panel_tipo = 1;
    public int puente_posicion = 0;
    public int pared_posicion = 30;
    public int pared_angulo = 40;
    public int camara_angulo = 0;
    public int hipotenusa = 0;
    public int tangente = 0;
    public int angulo_punto = 0;
    public int angulo_punto2 = 0;
    public int zmundo2 = 0;
    public int zmundo100_2 = 0;
    public int xmundo2 = 0;
    public int xmundo100_2 = 0;
    public int campo_color1 = 70;
    public int campo_color2 = 120;
    public int campo_color3 = 30;
    public int campo_color4 = 100;
    public int campo_color5 = 150;
    public int campo_color6 = 40;
    public int cuneta_color1 = 20;
    public int cuneta_color2 = 90;
    public int cuneta_color3 = 20;
    public int cuneta_color4 = 50;
    public int cuneta_color5 = 120;
    public int cuneta_color6 = 50;
    /**
     * Distance lists for roadside objects; each ends with a 90000 entry, beyond any finish, so the
     * index never runs past the filled part.
     */
    public int valla_vector[] = new int[20];
    public int valla_vector2[] = new int[20];
    public int valla_indice_vector = 0;
    public int valla_fase = 0;
    public int valla_lado = 1;
    public int casa_vector[] = new int[20];
    public int casa_indice_vector = 0;
    public int casa_fase = 0;
    public int arbol_vector[] = new int[20];
    public int arbol_indice_vector = 0;
    public int arbol_fase = 0;
    public int matorral_vector[] = new int[20];
    public int matorral_indice_vector = 0;
    public int matorral_fase = 0;
    public int panel_vector[] = new int[20];
    public int panel_vector_tipo[] = new int[20];
    public int panel_indice_vector = 0;
    public int panel_fase = 0;
    public int farola_vector[] = new int[20];
    public int farola_indice_vector = 0;
    public int farola_fase = 0;
    public int publi_vector[] = new int[20];
    public int publi_indice_vector = 0;
    public int publi_fase = 0;
    public int cubo_vector[] = new int[20];
    public int cubo_indice_vector = 0;
    public int cubo_fase = 0;
    public int puente_vector[] = new int[20];
    public int puente_indice_vector = 0;
    public int puente_fase = 0;
    public int curva_vector[] = new int[20];
    public int curva_indice_vector = 0;
    public int curva_fase = 0;
    /**
     * Climb profile per stage: start distance, total length, length of the rising part, and the
     * height at the start of each entry; the rest of each length descends.
     */
    public int montan_inicio[] = new int[20];
    public int montan_longitud[] = new int[20];
    public int montan_subida[] = new int[20];
    public int montan_altura_inicial[] = new int[20];
    public int montan_indice_vector = 0;
    /**
     * Copies of the entry paint is currently inside, advanced when the player passes the end of
     * the current entry.
     */
    public int montan_inicio_actual = 0;
    public int montan_longitud_actual = 0;
    public int montan_subida_actual = 0;
    public int montan_num = 0;
    public int montan_altura_actual = 0;
    public int bordillo_elevado = 6;
    public int bordillo_de_dist = 1;
    /**
     * Highest screen row the visible road reaches this frame; sky and background are drawn above
     * it and the ground below.
     */
    public int ypantalla_mas_alto = 9999;
    public int dist_ypantalla_mas_alto = horizonte - 1;
    /**
     * Slope under the player: 1 climbing, 0 flat, -1 descending; sets the speed cap and energy
     * cost in principal.
     */
    public int subiendo = 0;
    /**
     * 1 for a curve that increases desplazamiento and scrolls the background right, 2 for the
     * other way.
     */
    public byte direcccion_curva = 1;
    public byte pintar_blanco = 0;
    public byte cuadrante = 1;
    public byte neg = 0;
    public byte fuera_carretera = 0;
    public byte mostrar_nombre_etapa = 0;
    public byte tipo_cuneta = 2;
    public byte color_cuneta = 1;
    public byte mostrar_neumaticos = 1;
    public byte mostrar_objetos = 1;
    public byte tipo_fondo = 4;
    public byte mostrar_perfil = 2;
    public byte mostrar_frames = 0;
    public byte tipo_global = 3;
    public byte mostrar_linea_blanca = 1;
    public byte mostrar_campo = 1;
    /**
     * Minimum milliseconds per frame; paint busy-waits until that much time has passed since the
     * last frame, e.g. 32 ms caps the rate near 31 frames per second.
     */
    public int limite_frames = 32;
    /**
     * Screen position of the profile minimap; perfil_max_alto and perfil_max_bajo track its lowest
     * and highest y so the next frame can size the background box (9999 means not yet measured).
     */
    public int perfil_iniciox = gw - 105;
    public int perfil_inicioy = 30;
    public int perfil_max_alto = 30;
    public int perfil_max_bajo = 9999;
    public byte mostrar_datos_carretera = 0;
    /**
     * Nine-entry table of words with point values; slot 0 is fixed and slots 1..8 are replaced
     * from the record store when it exists.
     */
    public String palabras[] = new String[9];
    public int puntos[] = new int[9];
    public String palabra;
    public String letra = "a";
    public long tiempo_tecla = 0;
    public long tiempo_parpadeo = 0;
    public short ltc = 1;
    public int ultima_tecla = 0;
    public byte mostrar_ = 0;
    public byte parpadeo_ = 0;
    public byte mostrar_2 = 0;
    public byte num_palabras = 0;
    public byte escribiendo = 0;
    public byte maximo_palabra_alcanzado = 0;
    /**
     * Record store opened by leer_fichero under the name in BD and closed again after reading.
     */
    RecordStore rs = null;
    static final String BD = "datos";
    public byte hay_fichero = 0;
    public BufferedReader br;
    public String sb;
    public InputStream is;
    /**
     * Localised text lines; paint uses entries 1..12 as labels for stage titles, money, shop items
     * and the ending.
     */
    public String str[] = new String[92];
    public Player player77;
    public long tiempo_musica = 0;
    /**
     * Milliseconds between music restarts; paint restarts the player when this much time has
     * passed since the last start.
     */
    public int duracion_cancion = 10000;
    public byte indice_password = 1;
    public byte modo_demo = 0;
    public byte password_incorrecto = 0;
    public int password[] = new int[10];
    public int posind_password = 0;
    public int fuente3gh = fuente3.getHeight();
    /**
     * One object per extra screen, each built with this canvas; paint calls its draw(g) while fase
     * has its number.
     */
    public clase_fase50 miclase_fase50 = new clase_fase50(this);
    public clase_fase57 miclase_fase57 = new clase_fase57(this);
    public clase_fase58 miclase_fase58 = new clase_fase58(this);
    public clase_fase59 miclase_fase59 = new clase_fase59(this);
    public clase_fase60 miclase_fase60 = new clase_fase60(this);
    public clase_fase62 miclase_fase62 = new clase_fase62(this);
    public clase_fase63 miclase_fase63 = new clase_fase63(this);
    public clase_fase70 miclase_fase70 = new clase_fase70(this);
    public clase_fase71 miclase_fase71 = new clase_fase71(this);
    public clase_fase80 miclase_fase80 = new clase_fase80(this);
    public clase_fase90 miclase_fase90 = new clase_fase90(this);
    public clase_fase101 miclase_fase101 = new clase_fase101(this);
    public clase_fase110 miclase_fase110 = new clase_fase110(this);
    
    /**
     * Builds the canvas: prepares the music, switches to full screen, loads the fixed sprites,
     * fills the sampling and kerb tables, creates the riders, reads the saved data, then sets up
     * the first stage and the rider images.
     */
    public SSCanvas() {

        // Replay interval for the song in milliseconds, 231 seconds.
        duracion_cancion = 231000;
        try {
            // Any failure while creating or preparing the player is swallowed, so player77 can
            // stay null; paint's start() call sits in its own try block.
            player77 = Manager.createPlayer(getClass().getResourceAsStream("/cancion.mid"), "audio/midi");
            player77.prefetch();
            player77.realize();
            // Plays once per start; repetition comes from paint calling start() again every
            // duracion_cancion milliseconds.
            player77.setLoopCount(1);
        } catch (Exception e) {
        }

        // Full-screen mode first, since it can change getWidth and getHeight, which are read again
        // just below.
        setFullScreenMode(true);

        gw = getWidth();
        gh = getHeight();

        menu.addFrame(1, "/logo.png");
        menu.x = 0;
        menu.y = 0;

        menu_oscuro.addFrame(1, "/menu_oscuro.png");
        menu_oscuro.x = 0;
        menu_oscuro.y = 0;

        matorral.addFrame(1, "/matorral.png");
        matorral.x = 0;
        matorral.y = gh - 10;

        indicadorcurva.addFrame(1, "/flecha_izquierda.png");
        indicadorcurva.addFrame(2, "/flecha_derecha.png");
        // Parked at y -300, off screen; paint moves it to gh-100 only when a curve is 300 to 500
        // units ahead.
        indicadorcurva.x = gw / 2 - 12;
        indicadorcurva.y = -300;

        cuneta_izquierda.addFrame(1, "/cuneta_izquierda.png");
        cuneta_izquierda.addFrame(2, "/cuneta_izquierda2.png");
        cuneta_izquierda.x = -20;
        cuneta_izquierda.y = -300;

        cuneta_derecha.addFrame(1, "/cuneta_derecha.png");
        cuneta_derecha.addFrame(2, "/cuneta_derecha2.png");
        cuneta_derecha.x = -20;
        cuneta_derecha.y = -300;


        fondo.addFrame(1, "/fondo1.png");
        fondo.x = 0;
        // Background strip anchored 159 px above the screen bottom; the sky colour is filled down
        // to its top.
        fondo.y = (gh - 159);

        fondob.addFrame(1, "/fondo1b.png");
        fondob.x = 0;
        fondob.y = 0;

        barra_velocidad.addFrame(1, "/barra_velocidad.png");
        // Bars start left of the screen; paint slides them right with speed (4 px per unit) and
        // energy (1 px per 50) so the visible length shows the value.
        barra_velocidad.x = -100;
        barra_velocidad.y = 4;
        barra_energia.addFrame(1, "/barra_energia.png");
        barra_energia.x = -80;
        barra_energia.y = 9;
        
        chup.addFrame(1, "/chup.png");
        chup.x = gw / 2 - 15;
        chup.y = 42;
        
        bocata1.addFrame(1, "/bocata1.png");
        bocata2.addFrame(1, "/bocata2.png");
        bocata2.addFrame(2, "/bocata2b.png");
        bocata1.y = gh - 90;
        bocata1.x = gw / 2 + 9;
        bocata2.y = gh - 90;
        bocata2.x = gw / 2 + 9;
        
        imagen_comida.addFrame(1, "/comida.png");
        imagen_comida.x = 6;
        imagen_comida.y = 22;

        // Tabla de distancias que se muestran, cada vez mas espaciadas hacia el horizonte
        mostrar[0] = 0;
        // The first 42 entries step by one unit so nearby road is sampled densely; later gaps
        // widen, e.g. 41 to 43, 85 to 88, 732 to 846, because far distances collapse into fewer
        // screen rows.
        mostrar[1] = 1;
        mostrar[2] = 2;
        mostrar[3] = 3;
        mostrar[4] = 4;
        mostrar[5] = 5;
        mostrar[6] = 6;
        mostrar[7] = 7;
        mostrar[8] = 8;
        mostrar[9] = 9;
        mostrar[10] = 10;
        mostrar[11] = 11;
        mostrar[12] = 12;
        mostrar[13] = 13;
        mostrar[14] = 14;
        mostrar[15] = 15;
        mostrar[16] = 16;
        mostrar[17] = 17;
        mostrar[18] = 18;
        mostrar[19] = 19;
        mostrar[20] = 20;
        mostrar[21] = 21;
        mostrar[22] = 22;
        mostrar[23] = 23;
        mostrar[24] = 24;
        mostrar[25] = 25;
        mostrar[26] = 26;
        mostrar[27] = 27;
        mostrar[28] = 28;
        mostrar[29] = 29;
        mostrar[30] = 30;
        mostrar[31] = 31;
        mostrar[32] = 32;
        mostrar[33] = 33;
        mostrar[34] = 34;
        mostrar[35] = 35;
        mostrar[36] = 36;
        mostrar[37] = 37;
        mostrar[38] = 38;
        mostrar[39] = 39;
        mostrar[40] = 40;
        mostrar[41] = 41;
        mostrar[42] = 43;
        mostrar[43] = 45;
        mostrar[44] = 47;
        mostrar[45] = 49;
        mostrar[46] = 51;
        mostrar[47] = 53;
        mostrar[48] = 55;
        mostrar[49] = 58;
        mostrar[50] = 60;
        mostrar[51] = 63;
        mostrar[52] = 66;
        mostrar[53] = 69;
        mostrar[54] = 71;
        mostrar[55] = 75;
        mostrar[56] = 78;
        mostrar[57] = 81;
        mostrar[58] = 85;
        mostrar[59] = 88;
        mostrar[60] = 92;
        mostrar[61] = 96;
        mostrar[62] = 101;
        mostrar[63] = 105;
        mostrar[64] = 110;
        mostrar[65] = 115;
        mostrar[66] = 121;
        mostrar[67] = 126;
        mostrar[68] = 132;
        mostrar[69] = 139;
        mostrar[70] = 146;
        mostrar[71] = 153;
        mostrar[72] = 161;
        mostrar[73] = 169;
        mostrar[74] = 178;
        mostrar[75] = 188;
        mostrar[76] = 199;
        mostrar[77] = 210;
        mostrar[78] = 223;
        mostrar[79] = 237;
        mostrar[80] = 252;
        mostrar[81] = 269;
        mostrar[82] = 288;
        mostrar[83] = 309;
        mostrar[84] = 332;
        mostrar[85] = 359;
        mostrar[86] = 389;
        mostrar[87] = 424;
        mostrar[88] = 465;
        mostrar[89] = 514;
        mostrar[90] = 572;
        mostrar[91] = 643;
        mostrar[92] = 732;
        mostrar[93] = 846;
        // Picks the last sample index so its distance stays within horizonte: index 70 gives 146
        // for 150, index 85 gives 359 for 360, index 93 gives 846 for 996. leer_fichero later
        // overwrites both values when saved data exists.
        if (horizonte == 150) {
            dist_a_mostrar = 70;
        }
        if (horizonte == 360) {
            dist_a_mostrar = 85;
        }
        if (horizonte == 996) {
            dist_a_mostrar = 93;
        }

        // Start positions of the six kerb segments, 60 units apart; paint recomputes 2..6 from
        // segment 1 every frame.
        pos_bordillo[1] = 0;
        pos_bordillo[2] = 60;
        pos_bordillo[3] = 120;
        pos_bordillo[4] = 180;
        pos_bordillo[5] = 240;
        pos_bordillo[6] = 300;

        // Initial projected heights; paint overwrites all six each frame before use.
        inicio_bordillo[1] = 0;
        inicio_bordillo[2] = 10;
        inicio_bordillo[3] = 20;
        inicio_bordillo[4] = 30;
        inicio_bordillo[5] = 40;
        inicio_bordillo[6] = 45;

        // Every rider stands at the same screen row; paint changes only the computer riders' y
        // during the race.
        for(int i = 1 ; i <= ciclistas_totales ; i++){
            ciclistas[i] = new Sprites(1);
            ciclistas[i].y=gh - altura_ciclistas;
        }

        // Overall times start at zero; leer_fichero may then load saved totals over them.
        for (int i = 1; i <= ciclistas_totales; i++) {
            tiempos_general[i] = 0;
            tiempos_general_ordenados[i] = 0;
        }

        // Clears the text being typed and fills the default word table; the points rise with the
        // slot, 0 for slot 0 and 2..9 for slots 1..8.
        palabra = "";
        letra = "a";
        palabras[0] = "no me ves";
        puntos[0] = 0;
        palabras[1] = "Rosa";
        puntos[1] = 2;
        palabras[2] = "Tomas";
        puntos[2] = 3;
        palabras[3] = "Elena";
        puntos[3] = 4;
        palabras[4] = "Bruno";
        puntos[4] = 5;
        palabras[5] = "Ines";
        puntos[5] = 6;
        palabras[6] = "Raul";
        puntos[6] = 7;
        palabras[7] = "Clara";
        puntos[7] = 8;
        palabras[8] = "Hugo";
        puntos[8] = 9;



        // Reads saved data before reiniciar, because reiniciar depends on etapa, idioma, comida
        // and peta loaded here.
        leer_fichero();


        // Stage setup first, then the rider images; cambiar_player sets the chosen rider's values
        // on top of the ones reiniciar just wrote.
        reiniciar();
        cambiar_player();

    }

    

	/**
	 * Prepares the current etapa: rewinds every scenery index and phase, picks the finish
	 * distance, colours, stage type, climb profile, panels and prize points, puts the riders on
	 * the start grid, clears stage results, and loads the stage background. The constructor and
	 * the shop both call it before a stage runs.
	 */
	public void reiniciar() {

		// Only prize slots 1..4 are used; slot 0 stays unused.
		for (int i = 1; i <= 4; i++) {
			premio_montan_pasado[i] = 0;
		}
		premio_sprint_pasado = 0;
		
		valla_indice_vector = 0;
		valla_fase = 0;
		valla_lado = 1;
		casa_indice_vector = 0;
		casa_fase = 0;
		arbol_indice_vector = 0;
		arbol_fase = 0;
		matorral_indice_vector = 0;
		matorral_fase = 0;
		panel_indice_vector = 0;
		panel_fase = 0;
		farola_indice_vector = 0;
		farola_fase = 0;
		publi_indice_vector = 0;
		publi_fase = 0;
		cubo_indice_vector = 0;
		cubo_fase = 0;
		puente_indice_vector = 0;
		puente_fase = 0;
		curva_indice_vector = 0;
		curva_fase = 0;
		montan_indice_vector = 0;
		montan_inicio_actual = 0;
		montan_longitud_actual = 0;
		montan_subida_actual = 0;
		montan_num = 0;

		// Default finish distance, replaced by 40000 or 50000 for the listed stages; no stage is
		// in both lists.
		distancia_meta = 30000;

		if ((etapa == 1) || (etapa == 4) || (etapa == 6) || (etapa == 10) || (etapa == 13) || (etapa == 14))
			distancia_meta = 40000;

		if ((etapa == 5) || (etapa == 8) || (etapa == 11) || (etapa == 16) || (etapa == 19) || (etapa == 20) || (etapa == 21))
			distancia_meta = 50000;


		// Default green field and verge colours, restored on every call so a previous stage's
		// palette does not carry over; the branches below replace them for listed stages.
		campo_color1 = 70;
		campo_color2 = 120;
		campo_color3 = 30;
		campo_color4 = 100;
		campo_color5 = 150;
		campo_color6 = 40;
		cuneta_color1 = 20;
		cuneta_color2 = 90;
		cuneta_color3 = 20;
		cuneta_color4 = 50;
		cuneta_color5 = 120;
		cuneta_color6 = 50;
		
		// Verge sprite frame 1 by default; the sandy-coloured stages switch to frame 2.
		cuneta_izquierda.frame = 1;
		cuneta_derecha.frame = 1;

		// Sandy palette; this stage list does not overlap the two field-colour lists below, so at
		// most one override applies.
		if ((etapa == 2) || (etapa == 7) || (etapa == 9)
				|| (etapa == 10) || (etapa == 16) || (etapa == 21)) {

			campo_color1 = 148;
			campo_color2 = 128;
			campo_color3 = 98;
			campo_color4 = 178;
			campo_color5 = 150;
			campo_color6 = 102;
			cuneta_color1 = 114;
			cuneta_color2 = 108;
			cuneta_color3 = 98;
			cuneta_color4 = 160;
			cuneta_color5 = 149;
			cuneta_color6 = 131;
			
			cuneta_izquierda.frame = 2;
			cuneta_derecha.frame = 2;
		}

		if ((etapa == 18) || (etapa == 20)) {
			campo_color1 = 94;
			campo_color2 = 84;
			campo_color3 = 88;
			campo_color4 = 120;
			campo_color5 = 120;
			campo_color6 = 120;
		}

		if ((etapa == 6) || (etapa == 13) || (etapa == 19)) {
			campo_color1 = 35;
			campo_color2 = 187;
			campo_color3 = 0;
			campo_color4 = 31;
			campo_color5 = 225;
			campo_color6 = 83;
		}

		// Fence colours: every etapa 1..21 falls into exactly one of the following branches, so
		// each stage sets all six values itself.
		if ((etapa == 1) || (etapa == 3) || (etapa == 6) || (etapa == 7)) {
			valla_color1 = 230;
			valla_color2 = 0;
			valla_color3 = 0;
			valla_color4 = 230;
			valla_color5 = 230;
			valla_color6 = 0;
		}

		if ((etapa == 2) || (etapa == 13) || (etapa == 14)) {
			valla_color1 = 230;
			valla_color2 = 0;
			valla_color3 = 0;
			valla_color4 = 230;
			valla_color5 = 230;
			valla_color6 = 230;
		}

		if (etapa == 4) {
			valla_color1 = 204;
			valla_color2 = 204;
			valla_color3 = 255;
			valla_color4 = 0;
			valla_color5 = 0;
			valla_color6 = 204;
		}

		if (etapa == 5) {
			valla_color1 = 230;
			valla_color2 = 0;
			valla_color3 = 0;
			valla_color4 = 0;
			valla_color5 = 230;
			valla_color6 = 0;
		}

		if ((etapa == 8) || (etapa == 9) || (etapa == 12) || (etapa == 21)) {
			valla_color1 = 30;
			valla_color2 = 100;
			valla_color3 = 255;
			valla_color4 = 230;
			valla_color5 = 0;
			valla_color6 = 0;
		}

		if ((etapa == 10) || (etapa == 11)) {
			valla_color1 = 0;
			valla_color2 = 128;
			valla_color3 = 0;
			valla_color4 = 230;
			valla_color5 = 0;
			valla_color6 = 0;
		}

		if ((etapa == 15) || (etapa == 16)) {
			valla_color1 = 20;
			valla_color2 = 20;
			valla_color3 = 20;
			valla_color4 = 230;
			valla_color5 = 0;
			valla_color6 = 0;
		}

		if (etapa == 17) {
			valla_color1 = 0;
			valla_color2 = 44;
			valla_color3 = 159;
			valla_color4 = 230;
			valla_color5 = 0;
			valla_color6 = 0;
		}

		if ((etapa == 18) || (etapa == 19) || (etapa == 20)) {
			valla_color1 = 0;
			valla_color2 = 0;
			valla_color3 = 106;
			valla_color4 = 230;
			valla_color5 = 0;
			valla_color6 = 0;
		}

		// House colours reset to white and grey each call, then replaced for stages 11..15, the
		// four grey stages, or 18..20.
		casa_color1 = 255;
		casa_color2 = 255;
		casa_color3 = 255;
		casa_color4 = 192;
		casa_color5 = 192;
		casa_color6 = 192;
		
		if ((etapa >= 11) && (etapa <= 15)) {
			casa_color1 = 240; 
			casa_color2 = 78;
			casa_color3 = 0;
			casa_color4 = 191;
			casa_color5 = 63;
			casa_color6 = 0;
		}
		
		if ((etapa == 4) || (etapa == 7) || (etapa == 10) || (etapa == 16)) {
			casa_color1 = 153; 
			casa_color2 = 153;
			casa_color3 = 153;
			casa_color4 = 117;
			casa_color5 = 117;
			casa_color6 = 117;
		}
		
		if ((etapa >= 18) && (etapa <= 20)) {
			casa_color1 = 0; 
			casa_color2 = 176;
			casa_color3 = 176;
			casa_color4 = 0;
			casa_color5 = 128;
			casa_color6 = 128;
		}

		// Fence distances in pairs: paint starts a fence at one entry and ends it at the next, and
		// reads the side (1 left, 2 right) from the entry after the one just passed, so both
		// entries of a pair carry the same side.
		valla_vector[0] = 3000;
		valla_vector2[0] = 1;
		valla_vector[1] = 3500;
		valla_vector2[1] = 1;
		valla_vector[2] = 12000;
		valla_vector2[2] = 2;
		valla_vector[3] = 12500;
		valla_vector2[3] = 2;
		valla_vector[4] = 22000;
		valla_vector2[4] = 1;
		valla_vector[5] = 23500;
		valla_vector2[5] = 1;
		valla_vector[6] = 31500;
		valla_vector2[6] = 2;
		valla_vector[7] = 32500;
		valla_vector2[7] = 2;
		valla_vector[8] = 47000;
		valla_vector2[8] = 1;
		valla_vector[9] = 49000;
		valla_vector2[9] = 1;
		valla_vector[10] = 90000;
		valla_vector2[10] = 2;

		// Tree runs in start/end pairs as well; paint wraps a set of four trees until the next
		// entry stops the run.
		arbol_vector[0] = 2400;
		arbol_vector[1] = 3000;
		arbol_vector[2] = 13000;
		arbol_vector[3] = 15000;
		arbol_vector[4] = 20000;
		arbol_vector[5] = 22000;
		arbol_vector[6] = 33000;
		arbol_vector[7] = 35000;
		arbol_vector[8] = 44000;
		arbol_vector[9] = 47000;
		arbol_vector[10] = 90000;

		// Bush runs, paired the same way as trees.
		matorral_vector[0] = 4000;
		matorral_vector[1] = 7000;
		matorral_vector[2] = 10000;
		matorral_vector[3] = 12000;
		matorral_vector[4] = 24000;
		matorral_vector[5] = 27000;
		matorral_vector[6] = 30000;
		matorral_vector[7] = 31500;
		matorral_vector[8] = 41000;
		matorral_vector[9] = 44000;
		matorral_vector[10] = 90000;

		// Lamp runs; the 0 entry starts the first run as soon as the player moves past the start.
		farola_vector[0] = 0;
		farola_vector[1] = 1600;
		farola_vector[2] = 8000;
		farola_vector[3] = 10000;
		farola_vector[4] = 16000;
		farola_vector[5] = 19500;
		farola_vector[6] = 28000;
		farola_vector[7] = 29500;
		farola_vector[8] = 36000;
		farola_vector[9] = 41000;
		farola_vector[10] = 48000;
		farola_vector[11] = 49500;
		farola_vector[12] = 90000;
		
		// Single houses, one per entry; paint keeps only the current one as a distance ahead of
		// the player and loads the next when it falls behind the camera.
		casa_vector[0] = 100;
		casa_vector[1] = 500;
		casa_vector[2] = 1400;
		casa_vector[3] = 8900;
		casa_vector[4] = 9900;
		casa_vector[5] = 17000;
		casa_vector[6] = 18200;
		casa_vector[7] = 19600;
		casa_vector[8] = 29200;
		casa_vector[9] = 30100;
		casa_vector[10] = 36200;
		casa_vector[11] = 38800;
		casa_vector[12] = 40100;
		casa_vector[13] = 50100;
		casa_vector[14] = 90000;
		
		// The player starts at position 0, so the first entry is also the first house's distance
		// ahead.
		casa_posicion = casa_vector[0];

		// Bridge, billboard and cube distances follow the same one-at-a-time scheme as houses.
		puente_vector[0] = 900;
		puente_vector[1] = 2400;
		puente_vector[2] = 8600;
		puente_vector[3] = 9600;
		puente_vector[4] = 16700;
		puente_vector[5] = 18600;
		puente_vector[6] = 20000;
		puente_vector[7] = 28200;
		puente_vector[8] = 29500;
		puente_vector[9] = 36600;
		puente_vector[10] = 38400;
		puente_vector[11] = 49000;
		puente_vector[12] = 90000;

		puente_posicion = puente_vector[0];

		publi_vector[0] = 600;
		publi_vector[1] = 1100;
		publi_vector[2] = 9400;
		publi_vector[3] = 17400;
		publi_vector[4] = 19300;
		publi_vector[5] = 28500;
		publi_vector[6] = 30200;
		publi_vector[7] = 39300;
		publi_vector[8] = 40200;
		publi_vector[9] = 49500;
		publi_vector[10] = 50200;
		publi_vector[11] = 90000;

		publi_posicion = publi_vector[0];

		cubo_vector[0] = 600;
		cubo_vector[1] = 1600;
		cubo_vector[2] = 8200;
		cubo_vector[3] = 9400;
		cubo_vector[4] = 16200;
		cubo_vector[5] = 17900;
		cubo_vector[6] = 19400;
		cubo_vector[7] = 29000;
		cubo_vector[8] = 30200;
		cubo_vector[9] = 39500;
		cubo_vector[10] = 40200;
		cubo_vector[11] = 49600;
		cubo_vector[12] = 50200;
		cubo_vector[13] = 90000;

		cubo_posicion = cubo_vector[0];
		
		// Each entry toggles curva_fase in paint; while it is 1, a new curve is scheduled at the
		// horizon whenever the last one started more than 1500 units back.
		curva_vector[0] = 2200;
		curva_vector[1] = 7000;
		curva_vector[2] = 10300;
		curva_vector[3] = 15000;
		curva_vector[4] = 20400;
		curva_vector[5] = 27000;
		curva_vector[6] = 30500;
		curva_vector[7] = 38000;
		curva_vector[8] = 41000;
		curva_vector[9] = 48000;
		curva_vector[10] = 90000;

		// First curve start; paint replaces it once curves are enabled.
		inicio_curva = curva_vector[0];

		// Stage types: 1 flat, 2 one climb, 3 and 4 summit finishes of 3390 and 10390 units, 5 and
		// 6 four climbs, 7 two climbs and a summit finish, 8 four climbs and a summit finish. All
		// 21 stages appear in exactly one list.
		if ((etapa == 2) || (etapa == 7) || (etapa == 9) || (etapa == 16) || (etapa == 17)
				|| (etapa == 18) || (etapa == 21)) {
			tipo_etapa = 1;
		}
		if ((etapa == 10) || (etapa == 15) || (etapa == 20)) {
			tipo_etapa = 2;
		}
		if ((etapa == 19)) {
			tipo_etapa = 3;
		}
		if ((etapa == 3) || (etapa == 5) || (etapa == 8)) {
			tipo_etapa = 4;
		}
		if ((etapa == 1) || (etapa == 4) || (etapa == 14)) {
			tipo_etapa = 5;
		}
		if ((etapa == 6) || (etapa == 13)) {
			tipo_etapa = 6;
		}
		if ((etapa == 12)) {
			tipo_etapa = 7;
		}
		if ((etapa == 11)) {
			tipo_etapa = 8;
		}


		// A flat stage still needs one entry; a zero-length climb placed 390 past the finish never
		// raises the road.
		if (tipo_etapa == 1) {
			montan_inicio[0] = distancia_meta + 390;
			montan_longitud[0] = 0;
			montan_subida[0] = 0;
			montan_num = 0;
		}
		// Each climb rises montan_subida and then descends the rest of its length; here 2000 up
		// and 2000 down, so the road ends level where it started.
		if (tipo_etapa == 2) {
			montan_inicio[0] = 2000;
			montan_longitud[0] = 4000;
			montan_subida[0] = 2000;
			montan_inicio[1] = distancia_meta + 390;
			montan_longitud[1] = 0;
			montan_subida[1] = 0;
			montan_num = 1;
		}
		// Summit finish: the climb starts 3000 before the line and rises for its full 3390 length,
		// so the top lies 390 beyond the finish.
		if (tipo_etapa == 3) {
			montan_inicio[0] = distancia_meta - 3000;
			montan_longitud[0] = 3390;
			montan_subida[0] = 3390;
			montan_num = 0;
		}
		// Longer summit finish, 10000 before the line with no descent.
		if (tipo_etapa == 4) {
			montan_inicio[0] = distancia_meta - 10000;
			montan_longitud[0] = 10390;
			montan_subida[0] = 10390;
			montan_num = 0;
		}
		// Four climbs, then a zero-length entry past the finish that keeps the index valid to the
		// end.
		if (tipo_etapa == 5) {
			montan_inicio[0] = 2000;
			montan_longitud[0] = 4000;
			montan_subida[0] = 2000;
			montan_inicio[1] = 12000;
			montan_longitud[1] = 3000;
			montan_subida[1] = 1000;
			montan_inicio[2] = 22000;
			montan_longitud[2] = 4000;
			montan_subida[2] = 2000;
			montan_inicio[3] = 31000;
			montan_longitud[3] = 3000;
			montan_subida[3] = 2000;
			montan_inicio[4] = distancia_meta + 390;
			montan_longitud[4] = 0;
			montan_subida[4] = 0;
			montan_num = 4;
		}
		if (tipo_etapa == 6) {
			montan_inicio[0] = 2000;
			montan_longitud[0] = 4000;
			montan_subida[0] = 2000;
			montan_inicio[1] = 10000;
			montan_longitud[1] = 6000;
			montan_subida[1] = 3000;
			montan_inicio[2] = 20000;
			montan_longitud[2] = 8000;
			montan_subida[2] = 4000;
			montan_inicio[3] = 30000;
			montan_longitud[3] = 6000;
			montan_subida[3] = 3000;
			montan_inicio[4] = distancia_meta + 390;
			montan_longitud[4] = 0;
			montan_subida[4] = 0;
			montan_num = 4;
		}
		// Two climbs, then a summit finish starting at 22000 that rises for all of its 8390 units.
		if (tipo_etapa == 7) {
			montan_inicio[0] = 2000;
			montan_longitud[0] = 4000;
			montan_subida[0] = 2000;
			montan_inicio[1] = 10000;
			montan_longitud[1] = 6000;
			montan_subida[1] = 3000;
			montan_inicio[2] = 22000;
			montan_longitud[2] = 8390;
			montan_subida[2] = 8390;
			montan_num = 2;
		}
		// Four climbs, the last rising 10390 units from 40000, so it ends 390 past this stage's
		// 50000 finish.
		if (tipo_etapa == 8) {
			montan_inicio[0] = 2000;
			montan_longitud[0] = 4000;
			montan_subida[0] = 2000;
			montan_inicio[1] = 10000;
			montan_longitud[1] = 6000;
			montan_subida[1] = 3000;
			montan_inicio[2] = 20000;
			montan_longitud[2] = 8000;
			montan_subida[2] = 4000;
			montan_inicio[3] = 30000;
			montan_longitud[3] = 6000;
			montan_subida[3] = 3000;
			montan_inicio[4] = 40000;
			montan_longitud[4] = 10390;
			montan_subida[4] = 10390;
			montan_num = 4;
		}

		// Paint starts inside entry 0; the next entry is loaded once the player passes this one's
		// end.
		montan_inicio_actual = montan_inicio[0];
		montan_longitud_actual = montan_longitud[0];
		montan_subida_actual = montan_subida[0];

		// Heights at each entry start: previous start height plus the rise minus the descent. Type
		// 2 gives 0, 0+2000-2000 = 0, 0; type 3 gives 0, then 3390.
		montan_altura_inicial[0] = 0;
		// Writes one entry past montan_num, which paint reads as the flat height after the current
		// climb.
		for (int i = 0; i <= montan_num; i++) {
			montan_altura_inicial[i + 1] = montan_altura_inicial[i]
					+ montan_subida[i] - (montan_longitud[i] - montan_subida[i]);
		}

		// Lowers the height after the last entry by 65, the same amount dime_altura takes off at a
		// summit plateau (rise minus 65), so a climb that ends at its top flows into the flat at
		// plateau height.
		montan_altura_inicial[montan_num + 1] = montan_altura_inicial[montan_num + 1] - 65;

		montan_altura_actual = montan_altura_inicial[0];


		// Road height state for the camera and the flat parts starts at zero for the new stage.
		dist = 0;
		altura = 0;
		dif_altura = 0;
		altura_actual = 0;
		altura_llano = 0;
		// 9999 marks the profile box as not yet measured; paint skips the prize lines in the
		// minimap until one frame has measured it.
		perfil_max_alto = 30;
		perfil_max_bajo = 9999;


		// Panel distances with their sign type (1..4); the finish panel sits at distancia_meta and
		// the 90000 entry ends the list.
		panel_vector[0] = 300;
		panel_vector_tipo[0] = 1;
		panel_vector[1] = 4000;
		panel_vector_tipo[1] = 3;
		panel_vector[2] = 13000;
		panel_vector_tipo[2] = 3;
		panel_vector[3] = 19000;
		panel_vector_tipo[3] = 2;
		panel_vector[4] = 24000;
		panel_vector_tipo[4] = 3;
		panel_vector[5] = 33000;
		panel_vector_tipo[5] = 3;
		// Type 4 is the finish panel.
		panel_vector[6] = distancia_meta;
		panel_vector_tipo[6] = 4;
		
		panel_vector[7] = 90000;
		panel_vector_tipo[7] = 1;

		panel_posicion = panel_vector[0];
		panel_tipo = panel_vector_tipo[0];

		// -100 hides the panels that this stage type does not use
		if (tipo_etapa == 1) {
			// A -100 panel lies behind the camera from the first frame, so paint steps over it at
			// once.
			panel_vector[1] = -100;
			panel_vector[2] = -100;
			panel_vector[4] = -100;
			panel_vector[5] = -100;
		}

		if (tipo_etapa == 2) {
			panel_vector[2] = -100;
			panel_vector[4] = -100;
			panel_vector[5] = -100;
		}

		if ((tipo_etapa == 3) || (tipo_etapa == 4)) {
			panel_vector[1] = -100;
			panel_vector[2] = -100;
			panel_vector[4] = -100;
			panel_vector[5] = -100;
		}

		if ((tipo_etapa == 7)) {
			panel_vector[4] = -100;
			panel_vector[5] = -100;
		}

		// Panels 1, 2, 4 and 5 double as the four mountain prize points, so hiding a panel also
		// moves its prize to -100.
		premio_montan_distancia[1] = panel_vector[1];
		premio_montan_distancia[2] = panel_vector[2];
		premio_montan_distancia[3] = panel_vector[4];
		premio_montan_distancia[4] = panel_vector[5];

		// All four prizes open by default; stage types below close the ones they lack by marking
		// them as passed.
		premio_montan_pasado[1] = 0;
		premio_montan_pasado[2] = 0;
		premio_montan_pasado[3] = 0;
		premio_montan_pasado[4] = 0;

		// Climb index under each prize line in the profile, 0..3; 99 matches no climb, so that
		// line is never drawn.
		premio_montan_montan[1] = 0;
		premio_montan_montan[2] = 1;
		premio_montan_montan[3] = 2;
		premio_montan_montan[4] = 3;

		// The intermediate sprint sits at 19000 on every stage and is drawn before climb 2 unless
		// a stage type changes it.
		premio_sprint_distancia = 19000;
		premio_sprint_pasado = 0;
		premio_sprint_montan = 2;

		// Flat stages have no mountain prizes: all four are marked passed and get no profile line.
		if (tipo_etapa == 1) {
			premio_montan_pasado[1] = 1;
			premio_montan_pasado[2] = 1;
			premio_montan_pasado[3] = 1;
			premio_montan_pasado[4] = 1;

			premio_montan_montan[1] = 99;
			premio_montan_montan[2] = 99;
			premio_montan_montan[3] = 99;
			premio_montan_montan[4] = 99;

			premio_sprint_montan = 0;

		}

		// One-climb stages keep only prize 1, at 4000, and draw the sprint line before the final
		// zero-length entry.
		if (tipo_etapa == 2) {
			premio_montan_pasado[2] = 1;
			premio_montan_pasado[3] = 1;
			premio_montan_pasado[4] = 1;

			premio_montan_montan[2] = 99;
			premio_montan_montan[3] = 99;
			premio_montan_montan[4] = 99;

			premio_sprint_montan = 1;
		}

		// Summit finishes keep only prize 3 and move it to the finish.
		if ((tipo_etapa == 3) || (tipo_etapa == 4)) {
			premio_montan_distancia[3] = distancia_meta;
			
			premio_montan_pasado[1] = 1;
			premio_montan_pasado[2] = 1;
			premio_montan_pasado[3] = 0;
			premio_montan_pasado[4] = 1;

			premio_montan_montan[1] = 99;
			premio_montan_montan[2] = 99;
			premio_montan_montan[3] = 0;
			premio_montan_montan[4] = 99;

			premio_sprint_montan = 0;
		}

		// Type 7 keeps prizes 1..3 with the third at the finish; its fourth panel was hidden
		// above.
		if ((tipo_etapa == 7)) {
			premio_montan_distancia[3] = distancia_meta;

			premio_montan_pasado[4] = 1;

			premio_montan_montan[4] = 99;

			premio_sprint_montan = 2;
		}

		// Start grid: the player at 0, rivals spread 40..80 units ahead.
		ciclistas[1].posicion = 0;
		ciclistas[2].posicion = 70;
		ciclistas[3].posicion = 50;
		ciclistas[4].posicion = 60;
		ciclistas[5].posicion = 80;
		ciclistas[6].posicion = 40;

		ciclistas[1].x = gw / 2 - anchura_ciclistas / 2;
		// The second assignment is the one that takes effect; slot 2 starts 20 px left of centre.
		ciclistas[2].x = gw / 2;
		ciclistas[2].x = gw / 2 - 20;
		ciclistas[3].x = gw / 2 - 10;
		ciclistas[4].x = gw / 2 + 5;
		ciclistas[5].x = gw / 2 + 15;
		ciclistas[6].x = gw / 2 + 25;

		// Lateral positions in road units, 0..ancho_abajo; 130 is the centre, so rivals start from
		// 20 left to 25 right of it.
		ciclistas[1].xreal = ancho_abajo / 2;
		desplazamiento = 0;
		ciclistas[2].xreal = ancho_abajo / 2 - 20;
		ciclistas[3].xreal = ancho_abajo / 2 - 10;
		ciclistas[4].xreal = ancho_abajo / 2 + 5;
		ciclistas[5].xreal = ancho_abajo / 2 + 15;
		ciclistas[6].xreal = ancho_abajo / 2 + 25;

		// The player starts stopped while the rivals roll off at 5.
		ciclistas[1].velocidad = 0;
		ciclistas[2].velocidad = 5;
		ciclistas[3].velocidad = 5;
		ciclistas[4].velocidad = 5;
		ciclistas[5].velocidad = 5;
		ciclistas[6].velocidad = 5;

		// Attack ranges: an attacking rival's new speed is drawn from [speed - atacmin, speed +
		// atacmax], or [speed - atacmin, speed] when already over its slope cap. Slot 1 is never
		// chosen as attacker.
		ciclistas[1].atacmin = 1;
		ciclistas[1].atacmax = 4;
		ciclistas[2].atacmin = 1;
		ciclistas[2].atacmax = 3;
		ciclistas[3].atacmin = 1;
		ciclistas[3].atacmax = 2;
		ciclistas[4].atacmin = 2;
		ciclistas[4].atacmax = 2;
		ciclistas[5].atacmin = 3;
		ciclistas[5].atacmax = 2;
		ciclistas[6].atacmin = 3;
		ciclistas[6].atacmax = 1;

		// Clears pacelines, drafting, sprint and finish state so no rider carries anything into
		// the new stage.
		for (int i = 1; i <= ciclistas_totales; i++) {
			ciclistas[i].atacando = 0;
			ciclistas[i].hilera = 0;
			ciclistas[i].num_en_hilera = 0;
			ciclistas[i].chup = 0;
			ciclistas[i].vaachupar = 0;
			ciclistas[i].sprint = false;

			llegado_meta[i] = 0;
			tiempos_etapa[i] = 0;
			tiempos_etapa_ordenados[i] = 0;
			puestos_etapa_ordenados[i] = 0;
		}
		
		// Result counters restart; the new stage's money starts at 0.
		tiempo_desde_primero = 0;
		calcular_clasis = 0;
		dinero_ganado = 0;
		premio_meta_pasado = 0;
		
		// Banner counter: paint shows the stage name while it runs down from 50 to -30.
		mostrar_nombre_etapa = 50;

		// Fresh energy each stage; a bonk does not carry over.
		energia_gastada = 0;
		petando = 0;

		// Remembers the food held at the start of the stage.
		comida_inicial = comida;
		indicador_peta = peta / 50;
		
		// Languages up to 4 use the first food-bubble frame, the rest the second.
		if (idioma<=4) {
			bocata2.frame = 1;
		} else {			
			bocata2.frame = 2;	
		}
		

		// Drops the old background frame and runs esperar() before loading the new one, so the old
		// image can be collected first.
		fondo.sprites[1]=null;
		esperar();
	
		
		// Background per stage; every etapa 1..21 falls into exactly one of these five lists.
		if ((etapa == 7) || (etapa == 9)
				|| (etapa == 17) || (etapa == 21 )) {
			fondo.addFrame(1, "/fondo1.png");
			fondob.addFrame(1, "/fondo1b.png");
		}
		if ((etapa == 2) || (etapa == 10) || (etapa == 16) || (etapa == 18 )
			) {
			fondo.addFrame(1, "/fondo2.png");
			fondob.addFrame(1, "/fondo2b.png");
		}
		if ((etapa == 1) || (etapa == 13) || (etapa == 15) || (etapa == 20) 	
			) {
			fondo.addFrame(1, "/fondo3.png");
			fondob.addFrame(1, "/fondo3b.png");
		}
		if ((etapa == 4) || (etapa == 6) || (etapa == 12) || (etapa == 14)		
			|| (etapa == 19 )) {
			fondo.addFrame(1, "/fondo4.png");
			fondob.addFrame(1, "/fondo4b.png");
		}
		if ((etapa == 3) || (etapa == 5) || (etapa == 8) || (etapa == 11 )
				) {
			fondo.addFrame(1, "/fondo5.png");
			fondob.addFrame(1, "/fondo5b.png");
		}
		

		esperar();
	}

	/**
	 * Drops every sprite and rider reference; paint, reiniciar and cambiar_player all dereference
	 * these, so it must only be called once the canvas is no longer drawn.
	 */
	public void liberar(){
		matorral=null;
		fondo=null;
		fondob=null;
		indicadorcurva=null;
		cuneta_izquierda=null; 
		cuneta_derecha=null;
		barra_velocidad=null;
		barra_energia=null;
		chup=null;
		bocata1=null;
		bocata2=null;
		menu=null;
		menu_oscuro=null;
		imagen_comida=null;
		for(int i=1; i<=ciclistas_totales; i++){	ciclistas[i]=null;}
		ciclistas=null;
	}

	// Loads the cyclist frames, swapping the chosen one into slot 1
	void cambiar_player(){
		// Frees each rider's first frame and collects before loading six new images, so old and
		// new images are not all referenced at once.
		for(int i=1; i<=ciclistas_totales; i++){	ciclistas[i].sprites[1]=null;}
		esperar();
		ciclistas[1].addFrame(1,"/ciclista1.png");
		ciclistas[2].addFrame(1,"/ciclista2.png");
		ciclistas[3].addFrame(1,"/ciclista3.png");
		ciclistas[4].addFrame(1,"/ciclista4.png");
		ciclistas[5].addFrame(1,"/ciclista5.png");
		ciclistas[6].addFrame(1,"/ciclista6.png");
		// Slot 1 is always the player. For any other choice, slot 1 takes that rider's image and
		// the chosen slot takes the default image plus the 1..4 attack range; reiniciar resets
		// attack ranges per slot, so these values hold until it next runs.
		if(ciclista_elegido==1){
			ciclistas[1].atacmin=1;
			ciclistas[1].atacmax=4;
		}
		// Rider 2 chosen: images of slots 1 and 2 swap.
		if(ciclista_elegido==2){
			ciclistas[1].addFrame(1,"/ciclista2.png");
			ciclistas[2].addFrame(1,"/ciclista1.png");
			ciclistas[2].atacmin=1;
			ciclistas[2].atacmax=4;
		}
		if(ciclista_elegido==3){
			ciclistas[1].addFrame(1,"/ciclista3.png");
			ciclistas[3].addFrame(1,"/ciclista1.png");
			ciclistas[3].atacmin=1;
			ciclistas[3].atacmax=4;
		}
		if(ciclista_elegido==4){
			ciclistas[1].addFrame(1,"/ciclista4.png");
			ciclistas[4].addFrame(1,"/ciclista1.png");
			ciclistas[4].atacmin=1;
			ciclistas[4].atacmax=4;
		}										
		if(ciclista_elegido==5){
			ciclistas[1].addFrame(1,"/ciclista5.png");
			ciclistas[5].addFrame(1,"/ciclista1.png");
			ciclistas[5].atacmin=1;
			ciclistas[5].atacmax=4;
		}										
		if(ciclista_elegido==6){
			ciclistas[1].addFrame(1,"/ciclista6.png");
			ciclistas[6].addFrame(1,"/ciclista1.png");
			ciclistas[6].atacmin=1;
			ciclistas[6].atacmax=4;
		}
		esperar();					
		
		// Only on stage 1 the chosen rider sets the starting energy ceiling, 2900 for rider 1 down
		// to 1800 for rider 6, e.g. 2900/50 puts the marker at x 58.
		if(etapa==1){
	   		if(ciclista_elegido==1){peta=2900;}
			if(ciclista_elegido==2){peta=2600;}
			if(ciclista_elegido==3){peta=2400;}
			if(ciclista_elegido==4){peta=2200;}
			if(ciclista_elegido==5){peta=2000;}
			if(ciclista_elegido==6){peta=1800;}
	     	indicador_peta = peta/50;
		}
	}
	
	/**
	 * Clears the held flag of a released direction; FIRE and soft keys need no release handling
	 * because they are one-shot latches.
	 */
	public void keyReleased(int keyCode) {
		switch (getGameAction(keyCode)) {
			case Canvas.UP:
				up2= 0;
			break;
 			 		
 			case Canvas.LEFT:
				left2 = 0;
			break;
      
			case Canvas.RIGHT:
				right2 = 0;
			break;
			
			case Canvas.DOWN:
				down2 = 0;
			break;
		}			
	}
     
	/**
	 * Records a press as held state (…2), a one-shot latch (…0) and a raw code (codigotecla0);
	 * pressing one direction clears the held opposite one, so up and down, or left and right, are
	 * never held together.
	 */
	public void keyPressed(int keyCode) {
          	keyCode2=keyCode;
          	codigotecla0=keyCode;
		action=0;
		action=getGameAction(keyCode);		
          	switch (action) {
				case Canvas.UP:
					// Up cancels a held down, so principal never accelerates and brakes in the
					// same step.
					up2 = 1;  down2 = 0; up0=1;
				break;
 				case Canvas.LEFT:
					left2 = 1; right2 = 0; left0=1;
				break;
				case Canvas.RIGHT:
					right2 = 1;  left2 = 0; right0=1;
				break;
				case Canvas.DOWN:
					down2 = 1;  up2 = 0; down0=1;
				break;
				case Canvas.FIRE:
					tecla50 = 1;
				break;		
			}			
			
			// Map soft keys of different handsets to -6 / -7
			if(codigotecla0==-6 || codigotecla0==-7){codigotecla0=0;}
 			// A raw -6 or -7 counts as a soft key only with no game action or FIRE; codes ±21/±22
 			// with no action map to -6/-7; -1 or -4 reported as FIRE also map, so keyCode -4 with
 			// action FIRE ends as codigotecla0 = -7.
 			if(keyCode2==-6 && (action==0 || action==Canvas.FIRE)){codigotecla0=-6;}
 			if(keyCode2==-7 && (action==0 || action==Canvas.FIRE)){codigotecla0=-7;}
 			if((keyCode2==-21 || keyCode2==21) && (action==0)){codigotecla0=-6;}
 			if((keyCode2==-22 || keyCode2==22) && (action==0)){codigotecla0=-7;}
			if(keyCode2==-1 && (action==Canvas.FIRE)){codigotecla0=-6;}
 			if(keyCode2==-4 && (action==Canvas.FIRE)){codigotecla0=-7;}
 			
 			// A press that became a soft key drops the FIRE latch, so one press does not both
 			// select and open a menu.
 			if(tecla50==1 && (codigotecla0==-6 || codigotecla0==-7)){tecla50=0;}
	}

	/**
	 * Frame loop: serviceRepaints waits until the pending paint has finished, so each pass draws
	 * exactly one frame; paint does all the work, including the frame-rate limit.
	 */
	public void run(){
		while (salir!=1) {    
			repaint();
			serviceRepaints();
		}
		// Reached only after some screen sets salir to 1; the midlet then handles the exit.
		midlet.PeticionSalir();
	}	

	/**
	 * One simulation step of the race, called by paint at the start of every fase 1 frame: player
	 * steering and speed, curve drift, animation, movement, collisions, drafting, energy, computer
	 * pacelines and attacks, prizes and finishing order.
	 */
	public void principal() {

		// Steering moves 6 road units per frame while the key is held.
		if(left2==1){desplazamiento=desplazamiento-6;}
		if(right2==1){desplazamiento=desplazamiento+6;}


		fuera_carretera=0;
		// More than half a road width off centre counts as off the road: speed drops by one per
		// frame down to 2.
		if(desplazamiento > ancho_abajo/2 || desplazamiento < -ancho_abajo/2){
			if(ciclistas[1].velocidad>2){
				ciclistas[1].velocidad--;
			}

			// Set only while speed is still 2 or more, and it blocks acceleration below; at 2 or
			// less the flag stays 0 so the player can still pedal back.
			if(ciclistas[1].velocidad>=2){fuera_carretera=1;}

		}


		// Velocidad máxima según la pendiente.
		if(subiendo==1){temp=14;}
		if(subiendo==0){temp=16;}
		if(subiendo==-1){temp=20;}


		// Accelerates one unit per frame only below the slope cap, before the finish, on the road
		// and not bonking.
		if(up2==1 && ciclistas[1].velocidad<temp && ciclistas[1].posicion <  distancia_meta &&fuera_carretera==0 && petando==0){
			ciclistas[1].velocidad++;
		}
		// Braking works at any time down to 0.
		if(down2==1 && ciclistas[1].velocidad>0){ciclistas[1].velocidad--;}

		// Over the cap speed falls one unit per frame, e.g. leaving a descent at 20 onto the flat
		// (cap 16) takes 4 frames.
		if(ciclistas[1].velocidad>temp){ciclistas[1].velocidad--;}



			// La curva empuja al jugador hacia un lado.
			if(ciclistas[1].velocidad>0 && distancia_recorrida>inicio_curva && distancia_recorrida<inicio_curva+duracion_curva){
				if(direcccion_curva==1){temp=1;}else{temp=-1;}
				// Curve drift is speed*10/12 per frame toward the curve's side, e.g. speed 12
				// gives 10 units; steering at 6 per frame cannot hold the line above speed 7,
				// whose drift is 5.
				desplazamiento=desplazamiento+(temp*(ciclistas[1].velocidad*10)/12);
			}

			// Drift and collisions may carry the player up to 50 units beyond either edge, but no
			// further.
			if(desplazamiento > ancho_abajo/2+50){desplazamiento=ancho_abajo/2+50;}
			if(desplazamiento < -ancho_abajo/2-50){desplazamiento=-ancho_abajo/2-50;}


		// Keeps the player's lateral road position in the same units as the rivals' for collision
		// checks.
		ciclistas[1].xreal=ancho_abajo/2+desplazamiento;

		// Size of this step's lateral move, used to split collision shoves; the floor of 6 lets a
		// stationary player still push riders apart.
		variacion_desplazamiento=desplazamiento-desplazamiento_viejo;
		if(variacion_desplazamiento<0){variacion_desplazamiento=variacion_desplazamiento*-1;}
		if(variacion_desplazamiento<6){variacion_desplazamiento=6;}

		// Animación del pedaleo.
		for (int i=1;i<=ciclistas_totales;i++) {ciclistas[i].tiempo_frame--;
		// When the countdown runs out on a moving rider the pedal frame toggles between 1 and 2;
		// stopped riders keep their frame.
		if (ciclistas[i].tiempo_frame<=0 && ciclistas[i].velocidad>0) {ciclistas[i].pedaleo++;						if (ciclistas[i].pedaleo>2) {ciclistas[i].pedaleo=1;}

		// Frames between pedal steps fall as speed rises: (24-speed)/3, e.g. 5 at speed 9 and 2 at
		// speed 18.
		ciclistas[i].tiempo_frame=(24-ciclistas[i].velocidad)/3;
		}




		}
		// Accelerating forces a frame change on the next step so the legs react to the key at
		// once.
		if (ciclistas[1].velocidad>velocidad_vieja) {ciclistas[1].tiempo_frame=1;}
		velocidad_vieja=ciclistas[1].velocidad;



	// Every rider, player included, advances by its current speed.
	for (int i=1;i<=ciclistas_totales;i++) {ciclistas[i].posicion=ciclistas[i].posicion+ciclistas[i].velocidad;}

	distancia_recorrida=ciclistas[1].posicion; //Para mayor claridad.
	// Captured right after movement, before bonk and collision changes; paint scrolls everything
	// by this value.
	velocidad_tras_aumentar_posicion= ciclistas[1].velocidad; //Para guardar valor de velocidad tras sumar a la posición

	// Frame de cada ciclista según su distancia al jugador.
	for (int i=1;i<=ciclistas_totales;i++) {
		// Chooses the sprite cell from the rider's gap ahead of the player: bands of 40 units when
		// horizonte is 360 or more, e.g. a gap of 130 gives cell 9; riders behind or within 10
		// units use cell 1.
		temp=ciclistas[i].posicion-ciclistas[1].posicion;
	ciclistas[i].frame2=1;




	// Narrower bands for shorter horizons, since the same gap covers more of the drawn road there.
	if(horizonte>=360){
	if(temp>10 && temp<=40){							ciclistas[i].frame2=3;}
	if(temp>40 && temp<=80){								ciclistas[i].frame2=5; }
	if(temp>80  && temp<=120){							ciclistas[i].frame2=7;  }
	if(temp>120  && temp<=160){							ciclistas[i].frame2=9;  }
	if(temp>160  && temp<=200){							ciclistas[i].frame2=11;  }
	if(temp>200  && temp<=240){							ciclistas[i].frame2=13;  }
	if(temp>240  && temp<=280){						ciclistas[i].frame2=15;  }
	if(temp>280  && temp<=320){						ciclistas[i].frame2=17;  }
	if(temp>320){																	ciclistas[i].frame2=19;}
	}else{
	if(temp>10 && temp<=20){							ciclistas[i].frame2=3;}
	if(temp>20 && temp<=32){								ciclistas[i].frame2=5; }
	if(temp>32  && temp<=46){							ciclistas[i].frame2=7;  }
	if(temp>46  && temp<=62){							ciclistas[i].frame2=9;  }
	if(temp>62  && temp<=80){							ciclistas[i].frame2=11;  }
	if(temp>80  && temp<=100){							ciclistas[i].frame2=13;  }
	if(temp>100  && temp<=120){						ciclistas[i].frame2=15;  }
	if(temp>120  && temp<=140){						ciclistas[i].frame2=17;  }
	if(temp>140){																	ciclistas[i].frame2=19;}
	}

	// Even cell of each pair is the second pedal pose.
	if( ciclistas[i].pedaleo==2){ciclistas[i].frame2++;}
	}

	// Choques entre el jugador y los demás.
	for (int i=2;i<=ciclistas_totales;i++) {
	// Only riders within 16 units ahead of or behind the player can touch it.
	if (ciclistas[i].posicion>ciclistas[1].posicion-16  &&  ciclistas[i].posicion<ciclistas[1].posicion+16) {
	// Rival on the left within one rider width: the rival moves left and the player right by half
	// the lateral change each, e.g. change 6 moves each 3.
	if (ciclistas[i].xreal>ciclistas[1].xreal-anchura_ciclistas   &&  ciclistas[i].xreal<=ciclistas[1].xreal) {
	ciclistas[i].xreal=ciclistas[i].xreal-(variacion_desplazamiento/2);
	ciclistas[1].xreal=ciclistas[1].xreal+(variacion_desplazamiento/2);
	desplazamiento=desplazamiento+(variacion_desplazamiento/2);
			// If the rival is pinned at the edge, the player takes the other half of the shove as
			// well.
			if(ciclistas[i].xreal<limite_inferior){ciclistas[i].xreal=limite_inferior; ciclistas[1].xreal=ciclistas[1].xreal+(variacion_desplazamiento/2); desplazamiento=desplazamiento+(variacion_desplazamiento/2);}
	}
	// Mirror case for a rival on the right.
	if (ciclistas[i].xreal<ciclistas[1].xreal+anchura_ciclistas   &&  ciclistas[i].xreal>ciclistas[1].xreal  ){
		ciclistas[i].xreal=ciclistas[i].xreal+(variacion_desplazamiento/2);
	ciclistas[1].xreal=ciclistas[1].xreal-(variacion_desplazamiento/2);
	desplazamiento=desplazamiento-(variacion_desplazamiento/2);
		if(ciclistas[i].xreal>limite_superior){ciclistas[i].xreal=limite_superior;ciclistas[1].xreal=ciclistas[1].xreal-(variacion_desplazamiento/2); desplazamiento=desplazamiento-(variacion_desplazamiento/2);}
	}
	if(ciclistas[i].hilera>1){ciclistas[i].hilera=0;}
	}
	}
	// Stored after collisions so the next step measures only new movement.
	desplazamiento_viejo=desplazamiento;






	// Choques entre los demás ciclistas.
	for (int i=2;i<=ciclistas_totales;i++) {
	// Each pair is visited twice, as (i, i2) and (i2, i), so touching rivals are pushed apart by 3
	// units twice per step and clamped to the road.
	for (int i2=2;i2<=ciclistas_totales;i2++) {
	if (i!=i2) {
	if (ciclistas[i].posicion>ciclistas[i2].posicion-16  &&  ciclistas[i].posicion<ciclistas[i2].posicion+16) {
	if (ciclistas[i].xreal>ciclistas[i2].xreal-anchura_ciclistas   &&  ciclistas[i].xreal<=ciclistas[i2].xreal) {
	ciclistas[i].xreal=ciclistas[i].xreal-3;
	ciclistas[i2].xreal=ciclistas[i2].xreal+3;
			if(ciclistas[i].xreal<limite_inferior){ciclistas[i].xreal=limite_inferior;}
			if(ciclistas[i2].xreal>limite_superior){ciclistas[i2].xreal=limite_superior;}
	}
	if (ciclistas[i].xreal<ciclistas[i2].xreal+anchura_ciclistas   &&  ciclistas[i].xreal>ciclistas[i2].xreal  ){
	ciclistas[i].xreal=ciclistas[i].xreal+3;
	ciclistas[i2].xreal=ciclistas[i2].xreal-3;
		if(ciclistas[i].xreal>limite_superior){ciclistas[i].xreal=limite_superior;}
		if(ciclistas[i2].xreal<limite_inferior){ciclistas[i2].xreal=limite_inferior;}
	}
	}
	}
	}
	}

	// Busca a quién chupa rueda el jugador.
	ciclistas[1].chup=0;
	// Finds a rival up to 30 units ahead and within 20 px on screen; with several matches the
	// highest slot wins.
	for (int i=2; i<=ciclistas_totales;i++) {
	if (ciclistas[1].x>ciclistas[i].x-20 && ciclistas[1].x<ciclistas[i].x+20 && distancia_recorrida>ciclistas[i].posicion-30 && distancia_recorrida<ciclistas[i].posicion){
	ciclistas[1].chup=i;
	}
	}

	// Holds the slot of the rider being followed, or 0.
	temp=ciclistas[1].chup;
	// Drafting locks the player to the leader's speed when within 8 units of it, no pedal key is
	// held, and the leader is moving and not closing on its own leader.
	if (temp>0 && ciclistas[1].velocidad>ciclistas[temp].velocidad-8 && ciclistas[1].velocidad<=ciclistas[temp].velocidad+8 && up2==0 && down2==0 && ciclistas[temp].vaachupar==0 && ciclistas[temp].velocidad>0 ) {ciclistas[1].velocidad=ciclistas[temp].velocidad;}






	// Energía gastada en este paso.
	if (subiendo==1) {temp=ciclistas[1].velocidad-5;}
	// Energy cost per step is speed minus a slope allowance (5 up, 9 flat, 13 down), e.g. 16 on
	// the flat costs 7.
	if (subiendo==0) {temp=ciclistas[1].velocidad-9;}
	if (subiendo==-1) {temp=ciclistas[1].velocidad-13;}
	// Drafting saves 3, so the same 16 on the flat costs 4 behind a wheel.
	if (ciclistas[1].chup>0) {temp=temp-3;}	//CHUPAR RUEDA CANSA MENOS.
	// Cost is limited to at most 9 per step; the recovery limit follows below.
	if (temp>9) {temp=9;}

	if (temp<-5) {temp=-5;}
	if (ciclistas[1].velocidad==0) {temp=-5;}
	// Stopped riders recover 5 per step; others recover at most 5.
	energia_gastada=energia_gastada+temp;



	// Energy never goes below zero, so rest cannot build a reserve.
	if (energia_gastada<0) {energia_gastada=0;}
	// Over the ceiling: with food, one item is eaten, energy halves and the bubble shows for 25
	// frames; without food a 75-frame bonk starts.
	if (energia_gastada>peta) {
	if (comida>0) {
	comida--;
 	energia_gastada=energia_gastada/2;
	tiempo_bocata2=25;
		} else {
	 petando=75;
	}}

		// The bonk counter runs down here, so a bonk started this step already lasts 74 more
		// steps.
		if(petando>0) {petando--;}
	// During a bonk speed drains by one per step down to 4.
	if(petando>0 && ciclistas[1].velocidad>4){ciclistas[1].velocidad--;}
	if(tiempo_bocata2>0){tiempo_bocata2--;}



	for (int i2=2;i2<=ciclistas_totales;i2++) {
	if (ciclistas[1].posicion>ciclistas[i2].posicion && ciclistas[1].posvieja<=ciclistas[i2].posvieja && rand2()==0) {
	ciclistas[i2].hilera=1;
	// Renumbers every paceline so members hold places 1, 2, 3 in slot order; paceline members keep
	// 20 units per place behind their leader.
	for (int i3=2;i3<=ciclistas_totales;i3++) {//RENUMERA LAS HILERAS.
	if (ciclistas[i3].hilera>0) {num_en_hilera=0;
	for (int i=2;i<=ciclistas_totales;i++) {
	if (ciclistas[i].hilera==ciclistas[i3].hilera) {num_en_hilera++;
	if (i==i3) {ciclistas[i3].num_en_hilera=num_en_hilera;}
	}
	}
	}
	}
	}
	}
	// Positions saved after the overtaking check so next step can detect new passes.
	for (int i=1;i<=ciclistas_totales;i++) {ciclistas[i].posvieja=ciclistas[i].posicion;}


	for (int i=2;i<=ciclistas_totales;i++) {
	// Riders on the player's wheel copy the player's speed; if it falls under 7 they drop off.
	if (ciclistas[i].hilera==1) {ciclistas[i].velocidad=ciclistas[1].velocidad;if (ciclistas[1].velocidad<7 ) {ciclistas[i].hilera=0;}}
	}





	//ATAQUE.
	if (rand(0,50)==0) {atacante=rand(2,ciclistas_totales);ciclistas[atacante].atacando=10;ciclistas[atacante].xvieja=ciclistas[atacante].xreal;
	// Starting nudge of 4 units toward the centre; the drift below keeps going in whichever
	// direction it moved last.
	if (ciclistas[atacante].xreal>=ancho_abajo/2) {ciclistas[atacante].xreal=ciclistas[atacante].xreal-4;}else{ciclistas[atacante].xreal=ciclistas[atacante].xreal+4 ;}





	// Attack speed thresholds of 8 uphill, 12 flat and 16 downhill.
	if (ciclistas[atacante].subiendo==1) {temp=7+1;}
	if (ciclistas[atacante].subiendo==0) {temp=9+3;}
	if (ciclistas[atacante].subiendo==-1) {temp=11+5;}



	// Already fast attackers can only keep or lose speed; slower ones may gain up to atacmax, e.g.
	// speed 10 with range 1..3 becomes 9..13.
	if (ciclistas[atacante].velocidad>temp) {
	ciclistas[atacante].velocidad=rand(ciclistas[atacante].velocidad-ciclistas[atacante].atacmin,ciclistas[atacante].velocidad);
	}else{
	ciclistas[atacante].velocidad=rand(ciclistas[atacante].velocidad-ciclistas[atacante].atacmin,ciclistas[atacante].velocidad+ciclistas[atacante].atacmax);
	}

	// Attacks never drop below 6, except that finished riders stay stopped.
	if (ciclistas[atacante].velocidad<6) {ciclistas[atacante].velocidad=6;}	if (llegado_meta[atacante]==1) {ciclistas[atacante].velocidad=0;}

	ciclistas[atacante].hilera=0;num_en_hilera=0;
	// Algunos de los que van detrás del atacante se ponen a su rueda.
	for (int i2=2;i2<=ciclistas_totales;i2++) {
	// Each other rival up to 1000 units behind the attacker and not sprinting joins its paceline
	// with about even odds and takes the attacker's speed.
	if (i2!=atacante  &&  rand2()==0 && ciclistas[i2].sprint==false && ciclistas[i2].posicion>ciclistas[atacante].posicion-1000 && ciclistas[i2].posicion<ciclistas[atacante].posicion)	{
	ciclistas[i2].hilera=atacante; num_en_hilera++;ciclistas[i2].num_en_hilera=num_en_hilera; ciclistas[i2].velocidad=ciclistas[atacante].velocidad;
	}
	}
	// Renumbers places inside every paceline, as after an overtake.
	for (int i2=2;i2<=ciclistas_totales;i2++) {
	if (ciclistas[i2].hilera>0) {num_en_hilera=0;
	for (int i=2;i<=ciclistas_totales;i++) {
	if (ciclistas[i].hilera==ciclistas[i2].hilera) {num_en_hilera++;
	if (i==i2) {ciclistas[i2].num_en_hilera=num_en_hilera;}
	}
	}
	}
	}



	}

	// For 10 steps an attacker keeps drifting 4 units per step in the direction it last moved.
	for (int i=2;i<=ciclistas_totales;i++) {
	if (ciclistas[i].atacando>0) {ciclistas[i].atacando--;
	if (ciclistas[i].xreal>ciclistas[i].xvieja) {ciclistas[i].xvieja=ciclistas[i].xreal;ciclistas[i].xreal=ciclistas[i].xreal+4;}
	if (ciclistas[i].xreal<ciclistas[i].xvieja) {ciclistas[i].xvieja=ciclistas[i].xreal;ciclistas[i].xreal=ciclistas[i].xreal-4;}
	}
	}

	for (int i=2;i<=ciclistas_totales;i++) {
	// vaachupar marks a rider closing on its paceline spot; while set, the player cannot lock onto
	// it for drafting.
	ciclistas[i].vaachupar=0;
	if (ciclistas[i].hilera>0) {
	// Target spot is 20 units per place behind the leader; followers move 5 units per step toward
	// it and stop on it without passing.
	temp=ciclistas[ciclistas[i].hilera].posicion-(20*ciclistas[i].num_en_hilera);//DISTANCIA A CHUPAR.
	if (ciclistas[i].posicion>temp) {ciclistas[i].posicion=ciclistas[i].posicion-5;ciclistas[i].vaachupar=1;
	if (ciclistas[i].posicion<temp) {ciclistas[i].posicion=temp;}
	}
	if (ciclistas[i].posicion<temp) {ciclistas[i].posicion=ciclistas[i].posicion+5;ciclistas[i].vaachupar=1;
	if (ciclistas[i].posicion>temp) {ciclistas[i].posicion=temp;}
	}

	// Followers also line up laterally, 4 units per step, behind their leader.
	temp=ciclistas[ciclistas[i].hilera].xreal;
	if (ciclistas[i].xreal>temp) {ciclistas[i].xreal=ciclistas[i].xreal-4;
	if (ciclistas[i].xreal<temp) {ciclistas[i].xreal=temp;}
	}
	if (ciclistas[i].xreal<temp) {ciclistas[i].xreal=ciclistas[i].xreal+4;
	if (ciclistas[i].xreal>temp) {ciclistas[i].xreal=temp;}
	}
	}
	}


	// Rival speed caps by the rival's own slope: 12 uphill, 16 flat, 20 downhill.
	for (int i=2;i<=ciclistas_totales;i++) {
	if (ciclistas[i].subiendo==1 && ciclistas[i].velocidad>1+11) {ciclistas[i].velocidad=1+11;}
	if (ciclistas[i].subiendo==0 && ciclistas[i].velocidad>14+2) {ciclistas[i].velocidad=14+2;}
	if (ciclistas[i].subiendo==-1 && ciclistas[i].velocidad>20) {ciclistas[i].velocidad=20;}
	}


	//CONTROL EXTERNAS.
	for (int i=2;i<=ciclistas_totales;i++) {
	// Rivals are kept on the road; only the player can ride off it.
	if (ciclistas[i].xreal>limite_superior) {ciclistas[i].xreal=limite_superior;}
	if (ciclistas[i].xreal<limite_inferior) {ciclistas[i].xreal=limite_inferior;}
	}

		// Premios de montaña: temp es el puesto del jugador.
		for (int i=1;i<=4;i++) {
	// Each prize pays once: the player's place is 1 plus the riders ahead, and places 1..3 earn 4,
	// 2 and 1.
	if (premio_montan_pasado[i]==0 && ciclistas[1].posicion>premio_montan_distancia[i]) {premio_montan_pasado[i]=1;
	temp=1;for (int i2=2;i2<=ciclistas_totales;i2++) {
	if (ciclistas[i2].posicion>ciclistas[1].posicion) {temp++;}
	}
	if (temp==1) {dinero_ganado=dinero_ganado+4;}
	if (temp==2) {dinero_ganado=dinero_ganado+2;}
	if (temp==3) {dinero_ganado=dinero_ganado+1;}
	}
	}

	// Sprint point pays like a mountain prize.
	if (premio_sprint_pasado==0 && ciclistas[1].posicion>premio_sprint_distancia) {premio_sprint_pasado=1;
	temp=1;for (int i=2;i<=ciclistas_totales;i++) {
	if (ciclistas[i].posicion>ciclistas[1].posicion) {temp++;}
	}
	if (temp==1) {dinero_ganado=dinero_ganado+4;}
	if (temp==2) {dinero_ganado=dinero_ganado+2;}
	if (temp==3) dinero_ganado=dinero_ganado+1;
	}


	// Finish pays by place among riders past the line: 20, 15, 10, 6, 4 and 2.
	if (premio_meta_pasado==0 && ciclistas[1].posicion>distancia_meta) {premio_meta_pasado=1;
	temp=1;for (int i=2;i<=ciclistas_totales;i++) {
	if (ciclistas[i].posicion>distancia_meta) {temp++;}
	}
	if (temp==1) {dinero_ganado=dinero_ganado+20;}
	if (temp==2) {dinero_ganado=dinero_ganado+15;}
	if (temp==3) dinero_ganado=dinero_ganado+10;
	if (temp==4) {dinero_ganado=dinero_ganado+6;}
	if (temp==5) {dinero_ganado=dinero_ganado+4;}
	if (temp==6) dinero_ganado=dinero_ganado+2;
	}

	// Counts frames after the player crosses the line.
	if(premio_meta_pasado>0){premio_meta_pasado++;}

	// The results screen opens 40 frames after the finish.
	if (premio_meta_pasado>40) {
	fase=2;
	}

	// Demo play stops at 12000 units and opens screen 110.
	if (modo_demo==1 && distancia_recorrida>12000) {
	fase=110;
	palabra="";
	mostrar_=0;
	indice_password=1;
	jugando=0;
	}

	for (int i=2;i<=ciclistas_totales;i++) {
	// In the last 1000 units each rival sprints once at speed 14..16 and leaves its paceline.
	if (ciclistas[i].posicion>distancia_meta-1000 && ciclistas[i].sprint==false) {ciclistas[i].sprint=true;
	ciclistas[i].velocidad=rand(7*2,8*2);
	ciclistas[i].hilera=0;//SOLO AL PRINCIPIO DEL SPRINT.
	}
	}



	for (int i=1;i<=ciclistas_totales;i++) {
	// Riders past the line brake by one unit per step and leave their pacelines.
	if(ciclistas[i].posicion>distancia_meta) {
	if (ciclistas[i].velocidad>0) {ciclistas[i].velocidad--;}	//FRENAR PARA LLEGAR.
	ciclistas[i].hilera=0;
	// First crossing starts the finish clock; the rider takes the first free place after skipping
	// places reserved for riders further past the line who have not been recorded yet in this
	// loop.
	if (llegado_meta[i ]==0) {llegado_meta[i]=1;
	if (tiempo_desde_primero==0) {tiempo_desde_primero=1;}
	for (int i2=1;i2<=ciclistas_totales;i2++) {
	if (puestos_etapa_ordenados[i2]==0) {
	for (int i3=1;i3<=ciclistas_totales;i3++) {	//DEJA SITIO A LOS QUE HAN PASADO LA META POR DELANTE.
	// Raises the place by one for each such rider, e.g. if another rider is further over the line
	// but unrecorded, this rider takes the second free place.
	if (ciclistas[i3].posicion>distancia_meta && ciclistas[i3].posicion>ciclistas[i].posicion && llegado_meta[i3]==0 && i3!=i) {i2++;}
	}
	// Stores the slot and the time in frames/25 for the place, and the same time per rider.
	puestos_etapa_ordenados[i2]=i;tiempos_etapa_ordenados[i2]=tiempo_desde_primero/25;tiempos_etapa[i]=tiempos_etapa_ordenados[i2];
	break;
	}//if
	}//for i2
	}//if
	}
	}//for


	// Clock runs every step once anyone has finished.
	if (tiempo_desde_primero>0) {tiempo_desde_primero++;}





}//PRINCIPAL.

    /**
     * Draws one frame. Latched input is copied into one-frame flags, the current fase screen is
     * drawn (fase 1 runs principal first), music is restarted on schedule, blinking and debounce
     * counters advance, consumed input is cleared, and the frame-rate limit is applied.
     */
    public void paint(Graphics g) {

        // A latch becomes a one-frame flag here; the latch itself is cleared at the end of paint
        // only if it was copied.
        if (left0 == 1) {
            left = 1;
        }
        if (right0 == 1) {
            right = 1;
        }
        if (up0 == 1) {
            up = 1;
        }
        if (down0 == 1) {
            down = 1;
        }
        if (tecla50 == 1) {
            tecla5 = 1;
        }
        // Soft-key codes are copied the same way as the other latches.
        if (codigotecla0 != 0) {
            codigotecla = codigotecla0;
        }

        g.setFont(fuente3);

        // Race screen: simulate, build the road geometry, then draw sky, ground, road, roadside
        // objects, profile, riders and HUD, in that order, since later items paint over earlier
        // ones.
        if (fase == 1) {
            principal();
            //Borramos vectores
            for (int i = 0; i < horizonte; i++) {
                // Row marks from the last frame must be cleared, or the whole road would be
                // treated as already drawn.
                dibujado[i] = 0;
                dibujado_borra[i] = 0;
            }
            // Each curve-list entry passed switches automatic curves on or off.
            if (distancia_recorrida > curva_vector[curva_indice_vector]) {
                curva_indice_vector++;
                if (curva_fase == 0) {
                    curva_fase = 1;
                } else {
                    curva_fase = 0;
                }
            }
            // While curves are on, a new curve is placed at the horizon once the last one started
            // more than 1500 units back.
            if (curva_fase == 1 && inicio_curva < distancia_recorrida - 1500) {
                inicio_curva = distancia_recorrida + horizonte;
                // Direction comes from the parity of the previous length: e.g. 45*5 = 225 is odd,
                // giving direction 2.
                if (duracion_curva % 2 == 0) {
                    direcccion_curva = 1;
                } else {
                    direcccion_curva = 2;
                }
                // New length of 40..85 steps of 5 units, i.e. 200..425 units.
                duracion_curva = rand(40, 85) * multiplicador_curva;
            }
            // Pasar al siguiente subvector de montaña
            if (distancia_recorrida > montan_inicio_actual + montan_longitud_actual) {
                // Passing a climb's end loads the next entry and its start height.
                montan_indice_vector++;
                montan_inicio_actual = montan_inicio[montan_indice_vector];
                montan_longitud_actual = montan_longitud[montan_indice_vector];
                montan_subida_actual = montan_subida[montan_indice_vector];
                montan_altura_actual = montan_altura_inicial[montan_indice_vector];
            }
            //Altura del finald e la montaña en llano
            if (distancia_recorrida > montan_inicio_actual + 300) {
                // 300 units into the current entry, the flat height switches to the height after
                // this entry.
                altura_llano = montan_altura_inicial[montan_indice_vector + 1];
            }

            //Calculo de curvas y montañas
            xmundo100 = 0;
            // Starts one unit behind the camera in hundredths, so the first sample lands at z 0.
            zmundo100 = -100;
            angulo = 0;
            ypantalla_mas_alto = 9999;
            aumentar_angulo = 0;
            // Camera height is last frame's sampled height at the distance just travelled; for
            // speeds up to 20 that sample index equals the distance, since the first 42 samples
            // step by one.
            altura = alturas[velocidad_tras_aumentar_posicion];
            altura_actual = altura;

            // Walks the road one unit at a time; inside a curve the heading changes by one degree
            // every multiplicador_curva units.
            for (dist = 0; dist <= horizonte; dist++) {
                if (distancia_recorrida + dist > inicio_curva && distancia_recorrida + dist < (inicio_curva + duracion_curva)) {
                    aumentar_angulo++;
                    if (aumentar_angulo == multiplicador_curva) {
                        aumentar_angulo = 0;
                        if (direcccion_curva == 1) {
                            angulo--;
                        } else {
                            angulo++;
                        }
                    }
                }
                //Hacemos el clculo con centimetros para mas precision y mejor efecto
                if (angulo != 0) {
                    // Works in hundredths so small cosine and sine steps accumulate; on a
                    // straight, z grows by exactly one unit per step, so zmundos[d] = d.
                    zmundo100 = zmundo100 + cos(angulo);
                    xmundo100 = xmundo100 + sen(angulo) * multi_seno;
                } else {
                    zmundo100 = zmundo100 + 100;
                }
                // Stored whole units feed the road drawing and every object's position.
                zmundo = zmundo100 / 100;
                xmundo = xmundo100 / 100;
                zmundos[dist] = zmundo;
                xmundos[dist] = xmundo;
            }
            //Sacamos el punto mas lejano a dibujar
            for (int i = 0; i <= dist_a_mostrar; i++) {
                // First pass only finds the highest screen row the sampled road reaches, which
                // decides where sky ends.
                dist = mostrar[i];
                //Calculo altura montaña
                if ((distancia_recorrida + dist > montan_inicio_actual) && (distancia_recorrida + dist < (montan_inicio_actual + montan_longitud_actual))) {
                    temp = distancia_recorrida + dist - montan_inicio_actual;
                    altura = montan_altura_actual;
                    if (temp <= montan_subida_actual - 100) {
                        altura = altura + temp;
                    }
                    if (temp > montan_subida_actual - 100 && temp <= montan_subida_actual - 30) {
                        altura = altura + (montan_subida_actual - 100) + ((temp - (montan_subida_actual - 100))) / 2;
                    }
                    if (temp > montan_subida_actual - 30 && temp <= montan_subida_actual + 30) {
                        altura = altura + montan_subida_actual - 65;
                    }
                    if (temp > montan_subida_actual + 30 && temp <= montan_subida_actual + 100) {
                        altura = altura + montan_subida_actual - 65 - ((temp - (montan_subida_actual + 30))) / 2;
                    }
                    if (temp > montan_subida_actual + 100) {
                        altura = altura + montan_subida_actual - 100 - (temp - (montan_subida_actual + 100));
                    }
                } else {
                    altura = altura_llano;
                }
                // Calculamos las y antes para detectar que punto esta mas lejos
                dif_altura = altura - altura_actual;
                // Screen height of a point d units ahead with relative height h is
                // yojo-(yojo-h)*zojo/(d+zojo), measured up from the bottom; flat ground goes from
                // 0 at d 0 toward yojo far away.
                temp = yojo - ((yojo - dif_altura) * zojo / (dist + zojo));
                temp = gh - temp;
                // The camera sample is skipped so only road ahead sets the sky line.
                if (temp < ypantalla_mas_alto && dist > 0) {
                    ypantalla_mas_alto = temp;
                    dist_ypantalla_mas_alto = dist;
                }
            }
            //Fondo azul
            if (tipo_fondo == 1) {
                // Plain sky colour down to the highest road row.
                g.setColor(94, 150, 234);
                g.fillRect(0, 0, gw, ypantalla_mas_alto);
            }
            //Fondo degradad de azul
            if (tipo_fondo == 2) {
                // Bands of 15 px brighten by 1 per row, capped at 255.
                for (int i = 0; i <= ypantalla_mas_alto; i += 15) {
                    temp = 40 + i;
                    if (temp > 255) {
                        temp = 255;
                    }
                    temp2 = 120 + i;
                    if (temp2 > 255) {
                        temp2 = 255;
                    }
                    temp3 = 255;
                    g.setColor(temp, temp2, temp3);
                    g.fillRect(0, i, gw, 15);
                }
            }
            //Fondo degradad de azul mas importante
            if (tipo_fondo == 3) {
                // Same gradient drawn line by line.
                for (int i = 0; i <= ypantalla_mas_alto; i++) {
                    temp = 40 + i;
                    if (temp > 255) {
                        temp = 255;
                    }
                    temp2 = 120 + i;
                    if (temp2 > 255) {
                        temp2 = 255;
                    }
                    temp3 = 255;
                    g.setColor(temp, temp2, temp3);
                    g.drawLine(0, i, gw, i);
                }
            }
            //Fondo con moviento
            if (tipo_fondo == 4) {
                // Scrolling picture: a flat sky fill above the strip, then the strip tiled every
                // 240 px.
                g.setColor(178, 236, 242);
                g.fillRect(0, 0, gw, fondo.y);

                //Desplazmientor horizontal por las curvas
                if (distancia_recorrida > inicio_curva && distancia_recorrida < (inicio_curva + duracion_curva)) {
                    // During a curve the strip moves by the distance travelled, giving a turning
                    // look.
                    if (direcccion_curva == 1) {
                        fondo.x = fondo.x + velocidad_tras_aumentar_posicion;
                    }
                    if (direcccion_curva == 2) {
                        fondo.x = fondo.x - velocidad_tras_aumentar_posicion;
                    }
                }
                //Mantener el desplazamiento dentro de un ancho de fondo
                if (fondo.x > 0) {
                    // Keeps the start within (-240, 0] so tiling from it always covers the screen.
                    fondo.x -= 240;
                }
                if (fondo.x <= -240) {
                    fondo.x += 240;
                }
                // Saves the wrapped start so the next frame continues from it after the tiling
                // loop moves x.
                temp = fondo.x;
                while (fondo.x < gw) {
                    fondo.draw(g);
                    fondo.x += 240;
                    // The lower filler image repeats every 23 px from 80 px under the strip top
                    // down to the sky line.
                    fondob.y = fondo.y + 80;
                    while (fondob.y < ypantalla_mas_alto) {
                        fondob.draw(g);
                        fondob.y += 23;
                    }
                    fondob.x += 240;
                }
                // Both images restart from the saved x; fondob.x ends equal to fondo.x.
                fondo.x = temp;fondob.x = temp;
            }
            //Pintamos el campo fudamental
            g.setColor(campo_color4, campo_color5, campo_color6);
            // Darker field colour fills everything below the sky line; lighter stripes are drawn
            // on top.
            g.fillRect(0, ypantalla_mas_alto, gw, gh - ypantalla_mas_alto);
            //Rellenar los bordillos

            for (int i = 1; i <= 6; i++) {
                // Segment 1 scrolls back by the distance travelled and wraps by horizonte; e.g.
                // from 20 at speed 30 it becomes 350 with horizonte 360.
                if (i == 1) {
                    pos_bordillo[1] = pos_bordillo[1] - velocidad_tras_aumentar_posicion;
                    if (pos_bordillo[1] < 0) {
                        pos_bordillo[1] = pos_bordillo[1] + horizonte;
                    }
                }
                if (i > 1) {
                    // Other segments follow at whole segment lengths mod horizonte, e.g. 20 gives
                    // 80, 140, 200, 260, 320.
                    pos_bordillo[i] = pos_bordillo[1] + longitud_bordillo * (i - 1);
                    if (pos_bordillo[i] >= horizonte) {
                        pos_bordillo[i] = pos_bordillo[i] - horizonte;
                    }
                }
                // Height of each segment start relative to the camera, projected to a screen
                // height.
                dif_altura = dime_altura(pos_bordillo[i]) - altura_actual;
                inicio_bordillo[i] = dimey(pos_bordillo[i], dif_altura);
            }
            // bordillo_bajo is the nearest segment; bordillo_alto, the one before it in cyclic
            // order, is the farthest.
            bordillo_bajo = 1;
            for (int i = 1; i <= 6; i++) {
                if (pos_bordillo[i] < pos_bordillo[bordillo_bajo]) {
                    bordillo_bajo = i;
                }
            }
            // Slot 0 wraps to 6.
            bordillo_alto = bordillo_bajo - 1;
            if (bordillo_alto == 0) {
                bordillo_alto = 6;
            }
            // Counts how many segments, from the nearest outward, start before the farthest
            // visible road point; segments past it lie behind a crest and are painted as one
            // block.
            if (mostrar_campo == 1) {
                int j = bordillo_bajo;
                for (int i = 1; i <= 6; i++) {
                    if (pos_bordillo[j] <= dist_ypantalla_mas_alto) {
                        j++;
                        if (j > 6) {
                            j = 1;
                        }
                        continue;
                    } else {
                        bordillo_elevado = i - 1;
                        if (bordillo_elevado == 0) {
                            bordillo_elevado = 1;
                        }
                        break;
                    }
                }
                // If the visible road reaches the last segment length, all six segments count.
                if (dist_ypantalla_mas_alto >= (horizonte - longitud_bordillo)) {
                    bordillo_elevado = 6;
                }

                // Lighter field colour for stripes; only odd segments (1, 3, 5) are painted.
                g.setColor(campo_color1, campo_color2, campo_color3);

                // Starts at the odd segment at or before the nearest; temp2 0 marks that the
                // nearest was even, which shifts the visibility count by one.
                j = bordillo_bajo;
                temp2 = 1;
                if (j == 2) {
                    j = 1;
                    temp2 = 0;
                }
                if (j == 4) {
                    j = 3;
                    temp2 = 0;
                }
                if (j == 6) {
                    j = 5;
                    temp2 = 0;
                }
                temp3 = 0; // controlara si el campo es muy estrecho y ya ha pasado por los if q sale una linea cuando bordillo_bajo == elevado
                for (int i = temp2; i < 6; i = i + 2) {
                    //Rellenar bordillo elevado
                    if (j + 1 == bordillo_bajo) {
                        // The stripe height is the difference between its two projected edges,
                        // except when it wraps past the nearest segment, where it runs down to the
                        // screen bottom.
                        temp = inicio_bordillo[j + 1];
                    } else {
                        temp = inicio_bordillo[j + 1] - inicio_bordillo[j];
                    }

                    // j=impar => despues va el par
                    if (i < bordillo_elevado && temp > 0) {
                        // Only visible stripes of positive height are filled.
                        g.fillRect(0, gh - inicio_bordillo[j + 1], gw, temp);
                    }
                    // The stripe that reaches the crest is filled up to the sky line instead.
                    if (i == bordillo_elevado) {
                        g.fillRect(0, ypantalla_mas_alto, gw, gh - inicio_bordillo[j] - ypantalla_mas_alto);
                        temp3 = 1;
                    }

                    // With all six segments visible, the farthest stripe is filled up to the sky
                    // line unless that was done above.
                    if (bordillo_alto == j && temp3 == 0 && bordillo_elevado == 6) {
                        g.fillRect(0, ypantalla_mas_alto, gw, gh - inicio_bordillo[j] - ypantalla_mas_alto);
                    }
                    // Cycles through odd segments 1, 3, 5.
                    if (j == 1) {
                        j = 3;
                    } else if (j == 3) {
                        j = 5;
                    } else if (j == 5) {
                        j = 1;
                    }
                }
            }

            //Rayas negras en el campo
            if (mostrar_neumaticos == 1) {
                // Each tyre mark slides toward the camera and, once behind it, respawns 30 units
                // past the horizon with a random lateral offset of -100..100.
                fin_dist_raya1 = fin_dist_raya1 - velocidad_tras_aumentar_posicion;
                if (fin_dist_raya1 < 0) {
                    fin_dist_raya1 = horizonte + 30;
                    lateral_raya1 = rand(-100, 100);
                }
                inicio_dist_raya1 = fin_dist_raya1 - 30;
                fin_dist_raya2 = fin_dist_raya2 - velocidad_tras_aumentar_posicion;
                if (fin_dist_raya2 < 0) {
                    fin_dist_raya2 = horizonte + 30;
                    lateral_raya2 = rand(-100, 100);
                }
                inicio_dist_raya2 = fin_dist_raya2 - 30;
                fin_dist_raya3 = fin_dist_raya3 - velocidad_tras_aumentar_posicion;
                if (fin_dist_raya3 < 0) {
                    fin_dist_raya3 = horizonte + 30;
                    lateral_raya3 = rand(-100, 100);
                }
                inicio_dist_raya3 = fin_dist_raya3 - 30;
            }

            //Pintando la carretera
            ypantalla_vieja = gh - 1;
            // Uses the same distance table as the sky-line pass, so both passes see the same
            // samples.
            for (int i = 0; i <= dist_a_mostrar; i++) {
                dist = mostrar[i];
                zmundo = zmundos[dist];
                xmundo = xmundos[dist];
                //Calculo altura montaña
                if ((distancia_recorrida + dist > montan_inicio_actual) && (distancia_recorrida + dist < (montan_inicio_actual + montan_longitud_actual))) {
                    // Same height model as the first pass; alturas keeps the result for next
                    // frame's camera height and for the slope test.
                    temp = distancia_recorrida + dist - montan_inicio_actual;
                    altura = montan_altura_actual;
                    if (temp <= montan_subida_actual - 100) {
                        altura = altura + temp;
                    }
                    if (temp > montan_subida_actual - 100 && temp <= montan_subida_actual - 30) {
                        altura = altura + (montan_subida_actual - 100) + ((temp - (montan_subida_actual - 100))) / 2;
                    }
                    if (temp > montan_subida_actual - 30 && temp <= montan_subida_actual + 30) {
                        altura = altura + montan_subida_actual - 65;
                    }
                    if (temp > montan_subida_actual + 30 && temp <= montan_subida_actual + 100) {
                        altura = altura + montan_subida_actual - 65 - ((temp - (montan_subida_actual + 30))) / 2;
                    }
                    if (temp > montan_subida_actual + 100) {
                        altura = altura + montan_subida_actual - 100 - (temp - (montan_subida_actual + 100));
                    }
                } else {
                    altura = altura_llano;
                }
                // Stored by sample index, not by distance; for the first 42 samples the two are
                // equal.
                alturas[i] = altura;
                dif_altura = altura - altura_actual;
                // Projects the road edges, centre dashes and tyre marks through the same
                // zojo/(z+zojo) scaling; at z 0 with no offset the left edge sits 130 px left of
                // the screen centre.
                ypantalla1 = yojo - ((yojo - dif_altura) * zojo / (zmundo + zojo));
                ypantalla1 = gh - ypantalla1;
                xpantalla1 = gw / 2 + (-ancho_abajo / 2 - desplazamiento + xmundo) * zojo / (zmundo + zojo);
                xpantalla2 = gw / 2 + (ancho_abajo / 2 - desplazamiento + xmundo) * zojo / (zmundo + zojo);
                // Centre dash 10 units wide.
                xpantalla5 = gw / 2 + (-5 - desplazamiento + xmundo) * zojo / (zmundo + zojo);
                xpantalla6 = gw / 2 + (5 - desplazamiento + xmundo) * zojo / (zmundo + zojo);
                // Tyre mark edges 8 units apart.
                if (mostrar_neumaticos == 1) {
                    xpantalla7 = gw / 2 + (lateral_raya1 - desplazamiento + xmundo) * zojo / (zmundo + zojo);
                    xpantalla8 = gw / 2 + (lateral_raya1 + 8 - desplazamiento + xmundo) * zojo / (zmundo + zojo);
                    xpantalla9 = gw / 2 + (lateral_raya2 - desplazamiento + xmundo) * zojo / (zmundo + zojo);
                    xpantalla10 = gw / 2 + (lateral_raya2 + 8 - desplazamiento + xmundo) * zojo / (zmundo + zojo);
                    xpantalla11 = gw / 2 + (lateral_raya3 - desplazamiento + xmundo) * zojo / (zmundo + zojo);
                    xpantalla12 = gw / 2 + (lateral_raya3 + 8 - desplazamiento + xmundo) * zojo / (zmundo + zojo);
                }
                //Ver si la linea debe dejarse pasar.
                if ((gh - ypantalla1) < 0) {
                    // Rows below the screen bottom are never marked, so they are always drawn.
                    dejar_pasar = 1;
                } else {
                    // A marked row means nearer road already covers it.
                    if (dibujado[gh - ypantalla1] == 0) {
                        dejar_pasar = 1;
                    } else {
                        dejar_pasar = 0;
                    }
                }

                // Sample 0 is the camera position and draws nothing; gap filling starts from the
                // first real sample.
                if (i > 0 && dejar_pasar == 1) {
                    pintar_blanco = 0;
                    // Light band 20 units long at 300 (start line), at the finish, at each
                    // mountain prize and at the sprint point.
                    if (distancia_recorrida + dist > 300 && distancia_recorrida + dist < 320) {
                        pintar_blanco = 1;
                    }
                    if (distancia_recorrida + dist > distancia_meta && distancia_recorrida + dist < distancia_meta + 20) {
                        pintar_blanco = 1;
                    }
                    for (int j = 1; j <= 4; j++) {
                        if (distancia_recorrida + dist > premio_montan_distancia[j] && distancia_recorrida + dist < premio_montan_distancia[j] + 20) {
                            pintar_blanco = 1;
                        }
                    }
                    if (distancia_recorrida + dist > premio_sprint_distancia && distancia_recorrida + dist < premio_sprint_distancia + 20) {
                        pintar_blanco = 1;
                    }
                    if (pintar_blanco == 1) {
                        g.setColor(210, 210, 210);
                    } else {
                        g.setColor(70, 70, 70);
                    }
                    g.drawLine(xpantalla1, ypantalla1, xpantalla2, ypantalla1);
                    //Marcar la linea de pantalla como dibujada
                    if (gh - (ypantalla1) >= 0) {
                        dibujado[gh - (ypantalla1)] = 1;
                    }

                    // Marks this distance as drawn.
                    dibujado_borra[dist] = 1;
                    //Tramo de bordillo al que pertenece esta distancia
                    bordillo_de_dist = 0;
                    // Finds which odd kerb segment this distance falls in, counting the wrap from
                    // the farthest to the nearest segment; 0 means an even segment.
                    for (int j = 1; j < 6; j = j + 2) {
                        if (dist >= pos_bordillo[j] && dist < pos_bordillo[j + 1]) {
                            bordillo_de_dist = j;
                        }
                        if (dist < pos_bordillo[j + 1] && bordillo_bajo == j + 1) {
                            bordillo_de_dist = j;
                        }

                        if (dist >= pos_bordillo[j] && bordillo_alto == j) {
                            bordillo_de_dist = j;
                        }

                    }
                    // Pinto cuneta
                    if (tipo_cuneta == 1) {
                        // Verge width of 25 units, projected.
                        ancho = 25 * zojo / (dist + zojo);
                        if (bordillo_de_dist > 0) {
                            color_cuneta = 1;
                            g.setColor(cuneta_color1, cuneta_color2, cuneta_color3);
                        } else {
                            color_cuneta = 2;
                            g.setColor(cuneta_color4, cuneta_color5, cuneta_color6);
                        }
                        g.drawLine(xpantalla1 - ancho, ypantalla1, xpantalla1, ypantalla1);
                        g.drawLine(xpantalla2, ypantalla1, xpantalla2 + ancho, ypantalla1);
                    }
                    //Pongo cuvenos laterales
                    if (tipo_cuneta == 2) {
                        // Verge images: the left one is placed 18 px left of the road edge, each
                        // at this line.
                        cuneta_izquierda.x = xpantalla1 - 18;
                        cuneta_izquierda.y = ypantalla1;
                        if (xpantalla1 >= 0) {
                            cuneta_izquierda.draw(g);
                        }
                        cuneta_derecha.x = xpantalla2;
                        cuneta_derecha.y = ypantalla1;
                        if (xpantalla1 < gw) {
                            cuneta_derecha.draw(g);
                        }
                    }
                    //Pongo linea blanca
                    if (mostrar_linea_blanca == 1) {
                        // Centre dashes only on odd segments, giving a broken line.
                        if (bordillo_de_dist > 0) {
                            g.setColor(210, 210, 210);
                            g.drawLine(xpantalla5, ypantalla1, xpantalla6, ypantalla1);
                        }
                    }
                    if (mostrar_neumaticos == 1) {
                        //Pongo linea negras de neumaticos
                        if (dist > inicio_dist_raya1 && dist < fin_dist_raya1) {
                            g.setColor(0, 0, 0);
                            g.drawLine(xpantalla7, ypantalla1, xpantalla8, ypantalla1);
                        }
                        if (dist > inicio_dist_raya2 && dist < fin_dist_raya2) {
                            g.setColor(0, 0, 0);
                            g.drawLine(xpantalla9, ypantalla1, xpantalla10, ypantalla1);
                        }
                        if (dist > inicio_dist_raya3 && dist < fin_dist_raya3) {
                            g.setColor(0, 0, 0);
                            g.drawLine(xpantalla11, ypantalla1, xpantalla12, ypantalla1);
                        }
                    }

                    //Rellenar hasta al siguiente linea parra no quedar espacios vacios
                    while (ypantalla_vieja > ypantalla1) {
                        // Gap rows use the midpoint of this and the previous sample's edges, so
                        // the road edges stay continuous.
                        if (pintar_blanco == 1) {
                            g.setColor(210, 210, 210);
                        } else {
                            g.setColor(70, 70, 70);
                        }
                        // Rows filled here are marked too, so farther samples falling on them are
                        // skipped.
                        g.drawLine((xpantalla1 + xpantalla1_vieja) / 2, ypantalla_vieja, (xpantalla2 + xpantalla2_vieja) / 2, ypantalla_vieja);
                        //Marcar la linea de pantalla como dibujada
                        if (gh - (ypantalla_vieja) >= 0) {
                            dibujado[gh - (ypantalla_vieja)] = 1;
                        }
                        // Pinto cuneta
                        if (tipo_cuneta == 1) {
                            if (color_cuneta == 1) {
                                g.setColor(cuneta_color1, cuneta_color2, cuneta_color3);
                            } else {
                                g.setColor(cuneta_color4, cuneta_color5, cuneta_color6);
                            }
                            g.drawLine((xpantalla1 + xpantalla1_vieja) / 2 - ancho, ypantalla_vieja, (xpantalla1 + xpantalla1_vieja) / 2, ypantalla_vieja);
                            g.drawLine((xpantalla2 + xpantalla2_vieja) / 2, ypantalla_vieja, (xpantalla2 + xpantalla2_vieja) / 2 + ancho, ypantalla_vieja);
                        }
                        if (tipo_cuneta == 2) {
                            cuneta_izquierda.x = (xpantalla1 + xpantalla1_vieja) / 2 - 18;
                            cuneta_izquierda.y = ypantalla_vieja;
                            if (cuneta_izquierda.x + 18 >= 0) {
                                cuneta_izquierda.draw(g);
                            }
                            cuneta_derecha.x = (xpantalla2 + xpantalla2_vieja) / 2;
                            cuneta_derecha.y = ypantalla_vieja;
                            if (cuneta_derecha.x < gw) {
                                cuneta_derecha.draw(g);
                            }
                        }
                        //Pongo linea blanca
                        if (mostrar_linea_blanca == 1) {
                            if (bordillo_de_dist > 0) {
                                g.setColor(210, 210, 210);
                                g.drawLine((xpantalla5 + xpantalla5_vieja) / 2, ypantalla_vieja, (xpantalla6 + xpantalla6_vieja) / 2, ypantalla_vieja);

                            }
                        }
                        ypantalla_vieja--;
                    }
                    // Next gap fill starts one row above this line.
                    if (ypantalla_vieja > ypantalla1 - 1) {
                        ypantalla_vieja = ypantalla1 - 1;
                    }
                }
                // Edges saved for the next sample's gap filling.
                xpantalla1_vieja = xpantalla1;
                xpantalla2_vieja = xpantalla2;
                xpantalla5_vieja = xpantalla5;
                xpantalla6_vieja = xpantalla6;
            }
            //Para ver si estamos subiendo o bajando a ala altura de la camara
            if (alturas[2] > altura_actual) {
                // Slope from the sample two units ahead: higher means climbing, equal means flat,
                // more than one lower means descending; exactly one lower keeps the previous
                // value.
                subiendo = 1;
            }
            if (alturas[2] == altura_actual) {
                subiendo = 0;
            }
            if (alturas[2] < altura_actual - 1) {
                subiendo = -1;
            }

            //Objetos laterales
            if (mostrar_objetos == 1) {
                /////////Matorral
                if (distancia_recorrida > matorral_vector[matorral_indice_vector]) {
                    // Bush run: the entry that starts a run spawns the set at the horizon; the
                    // next entry ends it, and once the set has scrolled fully behind the camera
                    // the phase returns to 0.
                    matorral_indice_vector++;
                    if (matorral_fase == 0) {
                        matorral_fase = 1;
                        matorral_posicion = horizonte - 1;
                    } else {
                        matorral_fase = 2;
                    }
                }
                // Four bushes spaced evenly from behind the camera to the horizon, e.g. (360+65)/4
                // = 106 units apart.
                temp2 = (horizonte + limite_neg) / 4;
                matorral_posicion = matorral_posicion - velocidad_tras_aumentar_posicion;
                // While the run is on, the set steps forward by one spacing whenever the nearest
                // falls behind, so bushes keep coming.
                if (matorral_posicion < -limite_neg && matorral_fase < 2) {
                    matorral_posicion += temp2;
                }
                // After the run ends the set is let go until all four are behind the camera.
                if (matorral_fase == 2 && matorral_posicion < (-1 * temp2 * 4 - limite_neg)) {
                    matorral_fase = 0;
                }
                if (matorral_fase > 0) {
                    // Farthest first, so nearer bushes overlap farther ones.
                    for (int j = 4; j >= 1; j--) {
                        matorral_posicion2 = matorral_posicion + ((j - 1) * temp2);
                        if (matorral_posicion2 < -limite_neg) {
                            continue;
                        }
                        if (matorral_posicion2 >= horizonte) {
                            continue;
                        }
                        // Behind the camera no curve data exists, so a straight line with x 0 and
                        // the negative distance is used.
                        altura = dime_altura(matorral_posicion2) - altura_actual;
                        if (matorral_posicion2 >= 0) {
                            xmundo = xmundos[matorral_posicion2];
                            zmundo = zmundos[matorral_posicion2];
                        } else {
                            xmundo = 0;
                            zmundo = matorral_posicion2;
                        }
                        // Screen row of the bush base.
                        matorral.y = gh - dimey(zmundo, altura);
                        temp = matorral.y;

                        // Cell of the bush strip by distance in 32-unit bands, 1 nearest to 12
                        // farthest.
                        matorral_frame = 1;
                        if (matorral_posicion2 > (0)) {
                            matorral_frame = 2;
                        }
                        if (matorral_posicion2 > (32)) {
                            matorral_frame = 3;
                        }
                        if (matorral_posicion2 > (64)) {
                            matorral_frame = 4;
                        }
                        if (matorral_posicion2 > (96)) {
                            matorral_frame = 5;
                        }
                        if (matorral_posicion2 > (128)) {
                            matorral_frame = 6;
                        }
                        if (matorral_posicion2 > (160)) {
                            matorral_frame = 7;
                        }
                        if (matorral_posicion2 > (192)) {
                            matorral_frame = 8;
                        }
                        if (matorral_posicion2 > (224)) {
                            matorral_frame = 9;
                        }
                        if (matorral_posicion2 > (256)) {
                            matorral_frame = 10;
                        }
                        if (matorral_posicion2 > (288)) {
                            matorral_frame = 11;
                        }
                        if (matorral_posicion2 > (320)) {
                            matorral_frame = 12;
                        }

                        // A bush on each side, 160 units beyond the road edges.
                        for (int i = 1; i <= 2; i++) {
                            if (i == 1) {
                                matorral.x = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 160 + xmundo) - 47;

                            }
                            if (i == 2) {
                                matorral.x = gw / 2 + dimex(zmundo, ancho_abajo / 2 - desplazamiento + 160 + xmundo) - 47;
                            }
                            // Skips a bush only when it is wholly off its side of the screen.
                            if (i == 1 && matorral.x + 94 > 0 || i == 2 && matorral.x < gw) {
                                matorral.y = temp;
                                if (matorral_frame == 1) {
                                    matorral_alto = 25;
                                }
                                if (matorral_frame == 2) {
                                    matorral.y = matorral.y - 25;
                                    matorral_alto = 23;
                                }
                                if (matorral_frame == 3) {
                                    matorral.y = matorral.y - 48;
                                    matorral_alto = 21;
                                }
                                if (matorral_frame == 4) {
                                    matorral.y = matorral.y - 69;
                                    matorral_alto = 19;
                                }
                                if (matorral_frame == 5) {
                                    matorral.y = matorral.y - 88;
                                    matorral_alto = 17;
                                }
                                if (matorral_frame == 6) {
                                    matorral.y = matorral.y - 105;
                                    matorral_alto = 15;
                                }
                                if (matorral_frame == 7) {
                                    matorral.y = matorral.y - 120;
                                    matorral_alto = 14;
                                }
                                if (matorral_frame == 8) {
                                    matorral.y = matorral.y - 134;
                                    matorral_alto = 13;
                                }
                                if (matorral_frame == 9) {
                                    matorral.y = matorral.y - 147;
                                    matorral_alto = 12;
                                }
                                if (matorral_frame == 10) {
                                    matorral.y = matorral.y - 159;
                                    matorral_alto = 11;
                                }
                                if (matorral_frame == 11) {
                                    matorral.y = matorral.y - 170;
                                    matorral_alto = 10;
                                }
                                if (matorral_frame == 12) {
                                    matorral.y = matorral.y - 180;
                                    matorral_alto = 9;
                                }

                                // Each cell's offset is the sum of the heights of the cells above
                                // it, e.g. cell 3 starts 25+23 = 48 px down; the clip shows only
                                // that cell, resting on the base row.
                                matorral.y = matorral.y - matorral_alto;
                                // Clip restored afterwards so later drawing is not cut.
                                g.setClip(matorral.x, temp - matorral_alto, 94, matorral_alto);
                                matorral.draw(g);
                                g.setClip(0, 0, gw, gh);
                            }
                        }
                    }
                }
                /* Puente */
                puente_posicion = puente_posicion - velocidad_tras_aumentar_posicion;
                // When the bridge passes behind the camera, the next entry becomes the current
                // one, converted to a distance ahead.
                if (puente_posicion < -limite_neg) {
                    puente_indice_vector++;
                    puente_posicion = puente_vector[puente_indice_vector] - distancia_recorrida;
                }
                // The bridge spans from its distance to 70 units beyond, capped at the horizon,
                // and 100 units outside both road edges.
                if (puente_posicion >= -limite_neg && puente_posicion < (horizonte - 3)) {
                    altura = dime_altura(puente_posicion) - altura_actual;
                    if (puente_posicion >= 0) {
                        xmundo = xmundos[puente_posicion];
                        zmundo = zmundos[puente_posicion];
                    } else {
                        xmundo = 0;
                        zmundo = puente_posicion;
                    }
                    ypantalla1 = gh - dimey(zmundo, altura);
                    xpantalla1 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 100 + xmundo);
                    xpantalla3 = gw / 2 + dimex(zmundo, ancho_abajo / 2 - desplazamiento + 100 + xmundo);
                    // Deck height of 220 world units, projected at each end.
                    ancho = dimex(puente_posicion, 220);

                    // Far end of the bridge.
                    temp5 = puente_posicion + 70;
                    if (temp5 > (horizonte - 1)) {
                        temp5 = horizonte - 1;
                    }
                    altura = dime_altura(temp5) - altura_actual;
                    if (temp5 >= 0) {
                        xmundo = xmundos[temp5];
                        zmundo = zmundos[temp5];
                    } else {
                        xmundo = 0;
                        zmundo = temp5;
                    }
                    ypantalla2 = gh - dimey(zmundo, altura);
                    xpantalla2 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 100 + xmundo);
                    xpantalla4 = gw / 2 + dimex(zmundo, ancho_abajo / 2 - desplazamiento + 100 + xmundo);
                    ancho2 = dimex(temp5, 220);
                    g.setColor(70, 70, 70);
                    // Dark deck face between the near and far ends.
                    g.fillRect(xpantalla1, ypantalla1 - ancho, xpantalla3 - xpantalla1, ypantalla2 - ancho2 - (ypantalla1 - ancho));
                    g.setColor(120, 120, 120);
                    // Side walls drawn as two triangles each, only when on screen.
                    if (xpantalla1 > 0 || xpantalla2 > 0) {
                        g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla2 - ancho2, xpantalla1, ypantalla1 - ancho);
                        g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla2 - ancho2, xpantalla2, ypantalla2);
                    }
                    g.setColor(150, 150, 150);
                    if (xpantalla3 < gw || xpantalla4 < gw) {
                        g.fillTriangle(xpantalla3, ypantalla1, xpantalla4, ypantalla2 - ancho2, xpantalla3, ypantalla1 - ancho);
                        g.fillTriangle(xpantalla3, ypantalla1, xpantalla4, ypantalla2 - ancho2, xpantalla4, ypantalla2);
                    }
                    g.setColor(190, 190, 190);
                    // Light beam on top and ramps down to the ground on both sides, 6 times the
                    // deck height wide.
                    g.fillRect(xpantalla1, ypantalla1 - ancho - ancho / 6, xpantalla3 - xpantalla1, ancho / 6);
                    if (xpantalla1 > 0) {
                        g.fillTriangle(xpantalla1, ypantalla1, xpantalla1 - ancho * 6, ypantalla1, xpantalla1, ypantalla1 - ancho - ancho / 6);
                    }
                    if (xpantalla3 < gw) {
                        g.fillTriangle(xpantalla3, ypantalla1, xpantalla3 + ancho * 6, ypantalla1, xpantalla3, ypantalla1 - ancho - ancho / 6);
                    }
                }
                /*Casitas */
                casa_posicion = casa_posicion - velocidad_tras_aumentar_posicion;
                // Houses follow the one-at-a-time scheme of bridges.
                if (casa_posicion < -limite_neg) {
                    casa_indice_vector++;
                    casa_posicion = casa_vector[casa_indice_vector] - distancia_recorrida;
                }
                // Houses stand 100 units left of the road and run 70 units deep.
                if (casa_posicion >= -limite_neg && casa_posicion < (horizonte - 3)) {
                    altura = dime_altura(casa_posicion) - altura_actual;
                    if (casa_posicion >= 0) {
                        xmundo = xmundos[casa_posicion];
                        zmundo = zmundos[casa_posicion];
                    } else {
                        xmundo = 0;
                        zmundo = casa_posicion;
                    }
                    ypantalla1 = gh - dimey(zmundo, altura);
                    xpantalla1 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 100 + xmundo);
                    // House height of 160 world units, projected.
                    ancho = dimex(casa_posicion, 160);

                    temp5 = casa_posicion + 70;
                    if (temp5 > (horizonte - 1)) {
                        temp5 = horizonte - 1;
                    }
                    altura = dime_altura(temp5) - altura_actual;
                    if (temp5 >= 0) {
                        xmundo = xmundos[temp5];
                        zmundo = zmundos[temp5];
                    } else {
                        xmundo = 0;
                        zmundo = temp5;
                    }
                    ypantalla2 = gh - dimey(zmundo, altura);
                    xpantalla2 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 100 + xmundo);
                    ancho2 = dimex(temp5, 160);

                    // Drawn only if any part is on screen.
                    if (xpantalla1 > 0 || xpantalla2 > 0) {
                        g.setColor(casa_color4, casa_color5, casa_color6);
                        g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla2 - ancho2, xpantalla1, ypantalla1 - ancho);
                        g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla2 - ancho2, xpantalla2, ypantalla2);

                        g.setColor(casa_color1, casa_color2, casa_color3);
                        // Front wall, door and two windows scale with the projected height.
                        g.fillRect(xpantalla1 - ancho, ypantalla1 - ancho, ancho, ancho);

                        g.setColor(100, 50, 0);
                        g.fillRect(xpantalla1 - ancho + ancho / 3, ypantalla1 - ancho / 2, ancho / 3, ancho / 2);
                        g.setColor(60, 60, 60);
                        g.fillRect(xpantalla1 - ancho + ancho / 10, ypantalla1 - (ancho * 9) / 10, (3 * ancho) / 10, (ancho * 3) / 10);
                        g.fillRect(xpantalla1 - ancho / 2 + ancho / 10, ypantalla1 - (ancho * 9) / 10, (3 * ancho) / 10, (ancho * 3) / 10);

                        // Sign row just above the roof, one fifth of the house height over it.
                        temp3 = ypantalla1 - ancho - ancho / 5;


                        temp4 = xpantalla1 - ancho + ancho / 18;
                        // Stroke widths are kept to at least 1 px so far houses still show the
                        // sign.
                        temp5 = ancho / 30;
                        if (temp5 < 1) {
                            temp5 = 1;
                        }
                        temp6 = ancho / 35;
                        if (temp6 < 1) {
                            temp6 = 1;
                        }

                        //Letrero de la casa, alterna entre rojo y amarillo
                        g.setColor(255, 128, 64);
                        // The sign colour cycles every 10 frames: yellow for 1..5, red for 6..10.
                        tiempo_palabra_casa++;
                        if (tiempo_palabra_casa > 10) {
                            tiempo_palabra_casa = 1;
                        }
                        if (tiempo_palabra_casa > 5) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 100);
                        }
                        //Letras del letrero
                        g.fillRect(temp4, temp3, ancho / 8, temp5);
                        g.fillRect(temp4, temp3, temp5, ancho / 5);
                        g.fillRect(temp4, temp3 + (ancho / 5) - temp5, ancho / 8, temp5);
                        g.fillRect(temp4 + 1 * ancho / 4, temp3, temp5, ancho / 5);
                        g.fillRect(temp4 + 1 * ancho / 4, temp3 + (ancho / 5) - temp5, ancho / 8, temp5);
                        g.fillRect(temp4 + 2 * ancho / 4, temp3, temp5, ancho / 5);
                        g.fillRect(temp4 + 2 * ancho / 4, temp3 + (ancho / 5) - temp5, ancho / 8, temp5);
                        g.fillRect(temp4 + 2 * ancho / 4 + (ancho / 8) - temp5, temp3, temp5, ancho / 5);
                        g.fillRect(temp4 + 3 * ancho / 4, temp3, ancho / 8, temp5);
                        g.fillRect(temp4 + 3 * ancho / 4, temp3, temp5, ancho / 5);
                        g.fillRect(temp4 + 3 * ancho / 4, temp3 + (ancho / 8) - (ancho) / 23, ancho / 8, temp5);
                        g.fillRect(temp4 + 3 * ancho / 4 + (ancho / 8), temp3 + (temp6), temp5, ancho / 15);
                        g.fillRect(temp4 + 3 * ancho / 4 + (ancho / 8), temp3 + (ancho / 9), temp5, ancho / 15);
                        g.fillRect(temp4 + 3 * ancho / 4, temp3 + (ancho / 5) - temp5, ancho / 8, temp5);
                    }
                }
                /* Vallas*/
                if (distancia_recorrida > valla_vector[valla_indice_vector]) {
                    // Fence run starts at one entry and ends at the next; the side comes from the
                    // entry after the one passed.
                    valla_indice_vector++;
                    if (valla_fase == 0) {
                        valla_fase = 1;
                        valla_posicion = horizonte - 10;
                        valla_lado = valla_vector2[valla_indice_vector];
                    } else {
                        valla_fase = 3;
                    }
                }
                // Four fence segments span the view, e.g. (360+32)/4 = 98 units each.
                valla_longitud = (horizonte + 32) / 4;
                // An ended fence is dropped once all four segments are behind the camera.
                if (valla_fase == 3 && valla_posicion < (-1 * valla_longitud * 4 - 32)) {
                    valla_fase = 0;
                }
                if (valla_fase > 0) {
                    // Fence scrolls with the player.
                    valla_posicion = valla_posicion - velocidad_tras_aumentar_posicion;
                    // While running, segments step forward by one length when the nearest passes
                    // 32 behind, and the colour pair swaps so the stripes stay put relative to the
                    // ground.
                    if (valla_posicion < -32 && valla_fase < 3) {
                        valla_posicion = valla_posicion + valla_longitud;
                        if (valla_fase == 1) {
                            valla_fase = 2;
                        }
                        if (valla_color == 0) {
                            valla_color = 1;
                        } else {
                            valla_color = 0;
                        }
                    }
                    // Far to near; valla_posicion3 and valla_num3 end up on the nearest segment
                    // still in view.
                    for (int j = 4; j >= 1; j--) {
                        valla_posicion2 = valla_posicion + (j - 1) * valla_longitud;
                        // Defaults for the case where even the farthest segment is already behind.
                        if (j == 4) {
                            valla_posicion3 = valla_posicion2;
                            valla_num3 = 3;
                        }
                        // Segments further than 32 behind are skipped; ones past the horizon are
                        // skipped too.
                        if (valla_posicion2 < -32) {
                            continue;
                        } else {
                            valla_posicion3 = valla_posicion2;
                            valla_num3 = j;
                        }
                        if (valla_posicion2 >= horizonte) {
                            continue;
                        }
                        altura = dime_altura(valla_posicion2) - altura_actual;
                        if (valla_posicion2 >= 0) {
                            xmundo = xmundos[valla_posicion2];
                            zmundo = zmundos[valla_posicion2];
                        } else {
                            xmundo = 0;
                            zmundo = valla_posicion2;
                        }
                        ypantalla1 = gh - dimey(zmundo, altura);
                        ancho = dimex(valla_posicion2, 40);
                        // 100 units outside the left or right road edge depending on the side.
                        if (valla_lado == 1) {
                            xpantalla1 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 100 + xmundo);
                        }
                        if (valla_lado == 2) {
                            xpantalla1 = gw / 2 + dimex(zmundo, ancho_abajo / 2 - desplazamiento + 100 + xmundo);
                        }
                        temp5 = valla_posicion2 + valla_longitud;
                        if (temp5 > (horizonte - 1)) {
                            temp5 = horizonte - 1;
                        }
                        altura = dime_altura(temp5) - altura_actual;
                        if (temp5 >= 0) {
                            xmundo = xmundos[temp5];
                            zmundo = zmundos[temp5];
                        } else {
                            xmundo = 0;
                            zmundo = temp5;
                        }
                        ypantalla2 = gh - dimey(zmundo, altura);
                        ancho2 = dimex(temp5, 40);
                        if (valla_lado == 1) {
                            xpantalla2 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 100 + xmundo);
                        }
                        if (valla_lado == 2) {
                            xpantalla2 = gw / 2 + dimex(zmundo, ancho_abajo / 2 - desplazamiento + 100 + xmundo);
                        }
                        // Drawn only if any part is on its side of the screen.
                        dejar_pasar = 0;
                        if (valla_lado == 1 && (xpantalla1 > 0 || xpantalla2 > 0)) {
                            dejar_pasar = 1;
                        }
                        if (valla_lado == 2 && (xpantalla1 < gw || xpantalla2 < gw)) {
                            dejar_pasar = 1;
                        }
                        if (dejar_pasar == 1) {
                            // Neighbouring segments take opposite colours of the pair.
                            if (j == 1 || j == 3) {
                                if (valla_color == 0) {
                                    g.setColor(valla_color1, valla_color2, valla_color3);
                                } else {
                                    g.setColor(valla_color4, valla_color5, valla_color6);
                                }
                            }
                            if (j == 2 || j == 4) {
                                if (valla_color == 1) {
                                    g.setColor(valla_color1, valla_color2, valla_color3);
                                } else {
                                    g.setColor(valla_color4, valla_color5, valla_color6);
                                }
                            }
                            g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla2 - ancho2, xpantalla1, ypantalla1 - ancho);
                            g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla2 - ancho2, xpantalla2, ypantalla2);
                        }
                    }
                }
                // Closes the gap between the screen edge and the nearest segment with one piece
                // from 33 units behind the camera.
                if (valla_fase >= 2) {
                    // -33 is one unit beyond the last drawn segment boundary.
                    valla_posicion2 = -33;
                    altura = dime_altura(valla_posicion2) - altura_actual;
                    if (valla_posicion2 >= 0) {
                        xmundo = xmundos[valla_posicion2];
                        zmundo = zmundos[valla_posicion2];
                    } else {
                        xmundo = 0;
                        zmundo = valla_posicion2;
                    }
                    ypantalla1 = gh - dimey(zmundo, altura);
                    ancho = dimex(valla_posicion2, 40);
                    if (valla_lado == 1) {
                        xpantalla1 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 100 + xmundo);
                    }
                    if (valla_lado == 2) {
                        xpantalla1 = gw / 2 + dimex(zmundo, ancho_abajo / 2 - desplazamiento + 100 + xmundo);
                    }
                    // Nearest segment's start; if it is already too far behind, one length
                    // further.
                    temp5 = valla_posicion3;
                    if (temp5 < -32) {
                        temp5 += valla_longitud;
                    }
                    if (temp5 >= -32) {

                        altura = dime_altura(temp5) - altura_actual;
                        if (temp5 >= 0) {
                            xmundo = xmundos[temp5];
                            zmundo = zmundos[temp5];
                        } else {
                            xmundo = 0;
                            zmundo = temp5;
                        }
                        ypantalla2 = gh - dimey(zmundo, altura);
                        ancho2 = dimex(temp5, 40);
                        if (valla_lado == 1) {
                            xpantalla2 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 100 + xmundo);
                        }
                        if (valla_lado == 2) {
                            xpantalla2 = gw / 2 + dimex(zmundo, ancho_abajo / 2 - desplazamiento + 100 + xmundo);
                        }
                        // Piece colour is the opposite of the nearest segment's.
                        if ((xpantalla1 > 0 || xpantalla2 > 0) && (xpantalla1 < gw || xpantalla2 < gw)) {
                            if (valla_num3 == 1 || valla_num3 == 3) {
                                if (valla_color == 1) {
                                    g.setColor(valla_color1, valla_color2, valla_color3);
                                } else {
                                    g.setColor(valla_color4, valla_color5, valla_color6);
                                }
                            }
                            if (valla_num3 == 2 || valla_num3 == 4) {
                                if (valla_color == 0) {
                                    g.setColor(valla_color1, valla_color2, valla_color3);
                                } else {
                                    g.setColor(valla_color4, valla_color5, valla_color6);
                                }
                            }
                            g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla2 - ancho2, xpantalla1, ypantalla1 - ancho);
                            g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla2 - ancho2, xpantalla2, ypantalla2);
                        }
                    }
                }
                /* Publicidad*/

                publi_ancho = 102;
                // Billboard of 17 columns by 6 rows of 6-unit cells (102/17 = 6).
                publi_num_cuadritos = 17;
                publi_ancho_cuadrito = publi_ancho / publi_num_cuadritos;
                // Billboards follow the one-at-a-time scheme.
                publi_posicion = publi_posicion - velocidad_tras_aumentar_posicion;
                if (publi_posicion < -limite_neg) {
                    publi_indice_vector++;
                    publi_posicion = publi_vector[publi_indice_vector] - distancia_recorrida;
                }

                // Swing: the angular speed ramps by one per frame toward plus or minus 7,
                // reversing once the angle passes 45 or -30, so the board eases at each end.
                publi_angulo = publi_angulo + publi_velocidad;
                if (publi_angulo < -30) {
                    publi_sentido = 1;
                }
                if (publi_angulo > 45) {
                    publi_sentido = 0;
                }
                // Speed limits of plus and minus 7 degrees per frame.
                if (publi_sentido == 1 && publi_velocidad < 7) {
                    publi_velocidad++;
                }
                if (publi_sentido == 0 && publi_velocidad > -7) {
                    publi_velocidad--;
                }
                // Drawn only while the whole board fits between the camera limit and the horizon.
                if (publi_posicion >= -limite_neg && publi_posicion < (horizonte - publi_ancho)) {
                    zmundo = publi_posicion;
                    zmundo100 = zmundo * 100;
                    xmundo = 0;
                    xmundo100 = 0;
                    // Board sits 150 units above the road surface.
                    publi_altura = dime_altura(publi_posicion) - altura_actual + 150;
                    xpantalla1 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - 70 - desplazamiento + xmundo);
                    ypantalla1 = gh - dimey(zmundo, publi_altura);
                    // Top of the board, 6 cells higher.
                    ypantalla3 = gh - dimey(zmundo, publi_altura + publi_ancho_cuadrito * 6);
                    // Far edge of the board, rotated by the swing angle.
                    zmundo100 = zmundo100 + cos(publi_angulo) * publi_ancho;
                    zmundo = zmundo100 / 100;
                    xmundo100 = xmundo100 + sen(publi_angulo) * publi_ancho;
                    xmundo = xmundo100 / 100;
                    xpantalla2 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - 70 - desplazamiento + xmundo);
                    if (xpantalla1 > 0 || xpantalla2 > 0) {
                        ypantalla2 = gh - dimey(zmundo, publi_altura);
                        ypantalla4 = gh - dimey(zmundo, publi_altura + publi_ancho_cuadrito * 6);
                        g.setColor(30, 30, 30);
                        ancho = dimex(publi_posicion, 10);
                        // Post from the ground to the top of the board.
                        temp = gh - dimey(publi_posicion, publi_altura - 150);
                        g.fillRect(xpantalla1 - ancho / 2, ypantalla3, ancho, temp - ypantalla3);
                        g.setColor(255, 255, 0);
                        g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla4, xpantalla1, ypantalla3);
                        g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla4, xpantalla2, ypantalla2);
                    }
                    // Restarts at the near edge to lay the red cells column by column.
                    zmundo = publi_posicion;
                    zmundo100 = zmundo * 100;
                    zmundo_viejo = zmundo;
                    xmundo = 0;
                    xmundo100 = 0;
                    fila = 0;
                    columna = 0;
                    g.setColor(255, 0, 0);
                    // Each column starts where the previous one ended.
                    for (columna = 0; columna < 17; columna++) {
                        zmundo100 = zmundo100 + cos(publi_angulo) * publi_ancho_cuadrito;
                        zmundo = zmundo100 / 100;
                        xmundo100 = xmundo100 + sen(publi_angulo) * publi_ancho_cuadrito;
                        xmundo = xmundo100 / 100;
                        xpantalla2 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - 70 - desplazamiento + xmundo);
                        // Columns fully off the left side are skipped.
                        if (xpantalla1 > 0 || xpantalla2 > 0) {
                            for (fila = 0; fila < 6; fila++) {
                                ypantalla1 = gh - dimey(zmundo_viejo, publi_altura + fila * publi_ancho_cuadrito);
                                ypantalla3 = gh - dimey(zmundo_viejo, publi_altura + (fila + 1) * publi_ancho_cuadrito);
                                ypantalla2 = gh - dimey(zmundo, publi_altura + fila * publi_ancho_cuadrito);
                                ypantalla4 = gh - dimey(zmundo, publi_altura + (fila + 1) * publi_ancho_cuadrito);
                                // Red cells form a fixed pattern over the board; all others stay
                                // yellow.
                                publicidad_color = 0;
                                if ((columna == 1 || columna == 5) && (fila == 1 || fila == 2 || fila == 3 || fila == 4)) {
                                    publicidad_color = 1;
                                }
                                if (columna == 2 && fila == 3) {
                                    publicidad_color = 1;
                                }
                                if (columna == 3 && fila == 2) {
                                    publicidad_color = 1;
                                }
                                if (columna == 4 && fila == 3) {
                                    publicidad_color = 1;
                                }
                                if (columna == 8 && (fila == 1 || fila == 2 || fila == 3 || fila == 4)) {
                                    publicidad_color = 1;
                                }
                                if (columna == 9 && (fila == 1 || fila == 4)) {
                                    publicidad_color = 1;
                                }
                                if (columna == 10 && (fila == 1 || fila == 2 || fila == 4)) {
                                    publicidad_color = 1;
                                }
                                if (columna == 13 && (fila == 1 || fila == 2 || fila == 3 || fila == 4)) {
                                    publicidad_color = 1;
                                }
                                if (columna == 14 && (fila == 2 || fila == 4)) {
                                    publicidad_color = 1;
                                }
                                if (columna == 15 && (fila == 2 || fila == 3 || fila == 4)) {
                                    publicidad_color = 1;
                                }
                                if (publicidad_color == 1) {
                                    g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla4, xpantalla1, ypantalla3);
                                    g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla4, xpantalla2, ypantalla2);
                                }
                            }
                        }
                        // The far edge of this column is the near edge of the next.
                        xpantalla1 = xpantalla2;
                        zmundo_viejo = zmundo;
                    }
                }
                /*Cubo giratorio*/
                cubo_posicion = cubo_posicion - velocidad_tras_aumentar_posicion;
                // Cubes follow the one-at-a-time scheme.
                if (cubo_posicion < -limite_neg) {
                    cubo_indice_vector++;
                    cubo_posicion = cubo_vector[cubo_indice_vector] - distancia_recorrida;
                }
                // Drawn only if its whole width fits in view.
                if (cubo_posicion >= -limite_neg + cubo_ancho && cubo_posicion < (horizonte - cubo_ancho)) {
                    // Spins 6 degrees per frame; the four corners sit 90 degrees apart on a circle
                    // of radius cubo_ancho, 70 units right of the road.
                    cubo_angulo += 6;
                    if (cubo_angulo > 360) {
                        cubo_angulo -= 360;
                    }
                    cubo_altura = dime_altura(cubo_posicion) - altura_actual + 150;
                    zmundo = cubo_posicion;
                    zmundo100 = zmundo * 100;
                    xmundo = 0;
                    xmundo100 = 0;
                    zmundo100 = zmundo100 + cos(cubo_angulo) * cubo_ancho;
                    zmundo = zmundo100 / 100;
                    xmundo100 = xmundo100 + sen(cubo_angulo) * cubo_ancho;
                    xmundo = xmundo100 / 100;
                    xpantalla1 = gw / 2 + dimex(zmundo, ancho_abajo / 2 + 70 - desplazamiento + xmundo);
                    ypantalla1 = gh - dimey(zmundo, cubo_altura);
                    ypantalla2 = gh - dimey(zmundo, cubo_altura + 20);
                    // Second corner, a quarter turn ahead; angles are kept at 360 or below.
                    temp = cubo_angulo + 90;
                    if (temp > 360) {
                        temp -= 360;
                    }
                    zmundo = cubo_posicion;
                    zmundo100 = zmundo * 100;
                    xmundo = 0;
                    xmundo100 = 0;
                    zmundo100 = zmundo100 + cos(temp) * cubo_ancho;
                    zmundo = zmundo100 / 100;
                    xmundo100 = xmundo100 + sen(temp) * cubo_ancho;
                    xmundo = xmundo100 / 100;
                    xpantalla2 = gw / 2 + dimex(zmundo, ancho_abajo / 2 + 70 - desplazamiento + xmundo);
                    ypantalla3 = gh - dimey(zmundo, cubo_altura);
                    ypantalla4 = gh - dimey(zmundo, cubo_altura + 20);
                    temp = cubo_angulo + 180;
                    if (temp > 360) {
                        temp -= 360;
                    }
                    zmundo = cubo_posicion;
                    zmundo100 = zmundo * 100;
                    xmundo = 0;
                    xmundo100 = 0;
                    zmundo100 = zmundo100 + cos(temp) * cubo_ancho;
                    zmundo = zmundo100 / 100;
                    xmundo100 = xmundo100 + sen(temp) * cubo_ancho;
                    xmundo = xmundo100 / 100;
                    xpantalla3 = gw / 2 + dimex(zmundo, ancho_abajo / 2 + 70 - desplazamiento + xmundo);
                    ypantalla5 = gh - dimey(zmundo, cubo_altura);
                    ypantalla6 = gh - dimey(zmundo, cubo_altura + 20);
                    temp = cubo_angulo + 270;
                    if (temp > 360) {
                        temp -= 360;
                    }
                    zmundo = cubo_posicion;
                    zmundo100 = zmundo * 100;
                    xmundo = 0;
                    xmundo100 = 0;
                    zmundo100 = zmundo100 + cos(temp) * cubo_ancho;
                    zmundo = zmundo100 / 100;
                    xmundo100 = xmundo100 + sen(temp) * cubo_ancho;
                    xmundo = xmundo100 / 100;
                    xpantalla4 = gw / 2 + dimex(zmundo, ancho_abajo / 2 + 70 - desplazamiento + xmundo);
                    ypantalla7 = gh - dimey(zmundo, cubo_altura);
                    ypantalla8 = gh - dimey(zmundo, cubo_altura + 20);
                    // Drawn if any corner is on screen.
                    if (xpantalla1 < gw || xpantalla2 < gw || xpantalla3 < gw || xpantalla4 < gw) {
                        // A side face is drawn only when its first corner is right of its second,
                        // which holds for faces turned toward the viewer.
                        if (xpantalla1 > xpantalla2) {
                            g.setColor(255, 0, 0);
                            g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla4, xpantalla1, ypantalla2);
                            g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla4, xpantalla2, ypantalla3);
                        }
                        if (xpantalla2 > xpantalla3) {
                            g.setColor(0, 255, 0);
                            g.fillTriangle(xpantalla2, ypantalla3, xpantalla3, ypantalla6, xpantalla2, ypantalla4);
                            g.fillTriangle(xpantalla2, ypantalla3, xpantalla3, ypantalla6, xpantalla3, ypantalla5);
                        }
                        if (xpantalla3 > xpantalla4) {
                            g.setColor(0, 0, 255);
                            g.fillTriangle(xpantalla3, ypantalla5, xpantalla4, ypantalla8, xpantalla3, ypantalla6);
                            g.fillTriangle(xpantalla3, ypantalla5, xpantalla4, ypantalla8, xpantalla4, ypantalla7);
                        }
                        if (xpantalla4 > xpantalla1) {
                            g.setColor(255, 255, 0);
                            g.fillTriangle(xpantalla4, ypantalla7, xpantalla1, ypantalla2, xpantalla4, ypantalla8);
                            g.fillTriangle(xpantalla4, ypantalla7, xpantalla1, ypantalla2, xpantalla1, ypantalla1);
                        }
                        // Top face as two triangles across opposite corners.
                        g.setColor(0, 50, 0);
                        g.fillTriangle(xpantalla1, ypantalla1, xpantalla3, ypantalla5, xpantalla2, ypantalla3);
                        g.fillTriangle(xpantalla1, ypantalla1, xpantalla3, ypantalla5, xpantalla4, ypantalla7);

                        g.setColor(30, 30, 30);
                        // Pole from the ground to the cube base.
                        ancho = dimex(cubo_posicion, 10);
                        temp = gw / 2 + dimex(cubo_posicion, ancho_abajo / 2 + 70 - desplazamiento);
                        temp2 = gh - dimey(cubo_posicion, cubo_altura);
                        temp3 = gh - dimey(cubo_posicion, cubo_altura - 150);
                        g.fillRect(temp - ancho / 2, temp2, ancho, temp3 - temp2);
                    }
                }
                /* Farola*/
                if (distancia_recorrida > farola_vector[farola_indice_vector]) {
                    // Lamp run: one lamp per side that reappears at the horizon after passing 100
                    // behind, until the next entry ends the run.
                    farola_indice_vector++;
                    if (farola_fase == 0) {
                        farola_fase = 1;
                        farola_posicion = horizonte - 1;
                    } else {
                        farola_fase = 2;
                    }
                }
                // Lamp scrolls with the player.
                farola_posicion -= velocidad_tras_aumentar_posicion;
                // After the run ends, the phase returns to 0 once the lamp passes behind the
                // camera.
                if (farola_fase == 2 && farola_posicion < -limite_neg) {
                    farola_fase = 0;
                }
                if (farola_fase > 0) {
                    // Recycles the lamp while the run is on.
                    if (farola_posicion < -100) {
                        farola_posicion = horizonte - 1;
                    }
                    // Drawn only while in front of the camera limit.
                    if (farola_posicion >= -limite_neg) {

                        altura = dime_altura(farola_posicion) - altura_actual;
                        if (farola_posicion >= 0) {
                            xmundo = xmundos[farola_posicion];
                            zmundo = zmundos[farola_posicion];
                        } else {
                            xmundo = 0;
                            zmundo = farola_posicion;
                        }
                        ypantalla1 = gh - dimey(zmundo, altura);
                        // Lamp height 160 units, projected.
                        ancho = dimex(farola_posicion, 160);


                        // Left post 70 units outside the road, arm angled toward the road, yellow
                        // light under the arm.
                        xpantalla1 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 70 + xmundo);
                        if (xpantalla1 + ancho / 5 + ancho / 3 > 0) {
                            g.setColor(30, 30, 30);
                            g.fillRect(xpantalla1, ypantalla1 - ancho, ancho / 10, ancho);
                            for (int j = xpantalla1; j <= xpantalla1 + ancho / 10; j++) {
                                g.drawLine(j, ypantalla1 - ancho, j + ancho / 5, ypantalla1 - ancho - ancho / 5);
                            }
                            g.fillRect(xpantalla1 + ancho / 5, ypantalla1 - ancho - ancho / 5, ancho / 3, ancho / 10);
                            g.setColor(200, 200, 0);
                            g.fillRect(xpantalla1 + ancho / 3, ypantalla1 - ancho - ancho / 5 + ancho / 10 - ancho / 20, ancho / 5, ancho / 20);
                        }
                        // Mirrored lamp on the right side.
                        xpantalla1 = gw / 2 + dimex(zmundo, ancho_abajo / 2 - desplazamiento + 70 + xmundo);
                        if (xpantalla1 - ancho / 5 - ancho / 3 < gw) {
                            g.setColor(30, 30, 30);
                            g.fillRect(xpantalla1 - ancho / 10, ypantalla1 - ancho, ancho / 10, ancho);
                            for (int j = xpantalla1 - 1; j >= xpantalla1 - ancho / 10 - 1; j--) {
                                g.drawLine(j, ypantalla1 - ancho, j - ancho / 5, ypantalla1 - ancho - ancho / 5);
                            }
                            g.fillRect(xpantalla1 - ancho / 5 - ancho / 3, ypantalla1 - ancho - ancho / 5, ancho / 3, ancho / 10);
                            g.setColor(200, 200, 0);
                            g.fillRect(xpantalla1 - ancho / 5 - ancho / 3, ypantalla1 - ancho - ancho / 5 + ancho / 10 - ancho / 20, ancho / 5, ancho / 20);
                        }
                    }
                }
                /* arbol */
                if (distancia_recorrida > arbol_vector[arbol_indice_vector]) {
                    // Tree runs use the same scheme as bushes.
                    arbol_indice_vector++;
                    if (arbol_fase == 0) {
                        arbol_fase = 1;
                        arbol_posicion = horizonte - 1;
                    } else {
                        arbol_fase = 2;
                    }
                }
                // Four trees spaced evenly across the view.
                temp2 = (horizonte + limite_neg) / 4;
                arbol_posicion = arbol_posicion - velocidad_tras_aumentar_posicion;
                if (arbol_posicion < -limite_neg && arbol_fase < 2) {
                    arbol_posicion += temp2;
                }
                if (arbol_fase == 2 && arbol_posicion < (-1 * temp2 * 4 - limite_neg)) {
                    arbol_fase = 0;
                }
                if (arbol_fase > 0) {
                    for (int j = 4; j >= 1; j--) {
                        arbol_posicion2 = arbol_posicion + ((j - 1) * temp2);
                        if (arbol_posicion2 < -limite_neg) {
                            continue;
                        }
                        if (arbol_posicion2 >= horizonte) {
                            continue;
                        }
                        altura = dime_altura(arbol_posicion2) - altura_actual;
                        if (arbol_posicion2 >= 0) {
                            xmundo = xmundos[arbol_posicion2];
                            zmundo = zmundos[arbol_posicion2];
                        } else {
                            xmundo = 0;
                            zmundo = arbol_posicion2;
                        }
                        ypantalla1 = gh - dimey(zmundo, altura);
                        // Tree height of 160 units, projected.
                        ancho = dimex(arbol_posicion2, 160);
                        for (int i = 1; i <= 2; i++) {
                            if (i == 1) {
                                xpantalla1 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 100 + xmundo);

                            }
                            if (i == 2) {
                                xpantalla1 = gw / 2 + dimex(zmundo, ancho_abajo / 2 - desplazamiento + 100 + xmundo);
                            }
                            // Trees 100 units outside both edges; skipped only when wholly off
                            // their side.
                            if (i == 1 && xpantalla1 + ancho / 2 > 0 || i == 2 && xpantalla1 - ancho / 2 < gw) {
                                g.setColor(128, 64, 0);
                                g.fillRect(xpantalla1 - ancho / 20, ypantalla1 - ancho, ancho / 10, ancho);
                                g.setColor(96, 48, 0);
                                g.fillRect(xpantalla1 + ancho / 40, ypantalla1 - ancho, ancho / 20, ancho);
                                g.setColor(0, 128, 0);
                                temp = ypantalla1 - ancho + ancho / 2;
                                g.fillTriangle(xpantalla1 - ancho / 2, temp, xpantalla1, temp - ancho / 2, xpantalla1 + ancho / 2, temp);
                                g.setColor(0, 98, 0);
                                g.fillTriangle(xpantalla1 + ancho / 4, temp, xpantalla1, temp - ancho / 2, xpantalla1 + ancho / 2, temp);
                                g.setColor(0, 158, 0);
                                temp = ypantalla1 - ancho + ancho / 5;
                                g.fillTriangle(xpantalla1 - ancho / 3, temp, xpantalla1, temp - ancho / 3, xpantalla1 + ancho / 3, temp);
                                g.setColor(0, 128, 0);
                                g.fillTriangle(xpantalla1 + ancho / 6, temp, xpantalla1, temp - ancho / 3, xpantalla1 + ancho / 3, temp);
                                g.setColor(0, 188, 0);
                                temp = ypantalla1 - ancho - ancho / 20;
                                g.fillTriangle(xpantalla1 - ancho / 4, temp, xpantalla1, temp - ancho / 4, xpantalla1 + ancho / 4, temp);
                                g.setColor(0, 158, 0);
                                g.fillTriangle(xpantalla1 + ancho / 8, temp, xpantalla1, temp - ancho / 4, xpantalla1 + ancho / 4, temp);

                            }
                        }
                    }
                }
                /*paneles de anuncion*/
                panel_posicion = panel_posicion - velocidad_tras_aumentar_posicion;
                // Panels follow the one-at-a-time scheme and take their sign type from the same
                // entry.
                if (panel_posicion < -limite_neg) {
                    panel_indice_vector++;
                    panel_posicion = panel_vector[panel_indice_vector] - distancia_recorrida;
                    panel_tipo = panel_vector_tipo[panel_indice_vector];
                }
                // Drawn until the horizon.
                if (panel_posicion >= -limite_neg && panel_posicion < horizonte) {
                    altura = dime_altura(panel_posicion) - altura_actual;
                    if (panel_posicion >= 0) {
                        xmundo = xmundos[panel_posicion];
                        zmundo = zmundos[panel_posicion];
                    } else {
                        xmundo = 0;
                        zmundo = panel_posicion;
                    }
                    ypantalla1 = gh - dimey(zmundo, altura);
                    xpantalla1 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 100 + xmundo);
                    // Panel spans 460 world units from 100 left of the road, on posts.
                    ancho = dimex(panel_posicion, 460);

                    // Text start and board top.
                    temp = xpantalla1 + ancho / 28;
                    temp3 = ypantalla1 - ancho / 2 - ancho / 10;
                    g.setColor(100, 100, 100);
                    g.fillRect(xpantalla1 - ancho / 60, temp3, ancho / 60, ancho / 2 + ancho / 10);
                    g.setColor(100, 100, 100);
                    g.fillRect(xpantalla1 + ancho, temp3, ancho / 60, ancho / 2 + ancho / 10);
                    g.setColor(100, 100, 100);
                    g.fillRect(xpantalla1 - ancho / 60, temp3, ancho + ancho / 60 + ancho / 60, ancho / 6);
                    g.setColor(0, 0, 0);
                    g.fillRect(xpantalla1, temp3 + ancho / 60, ancho, ancho / 6 - ancho / 60 - ancho / 60);
                    //Letras del panel: la letra activa se pinta en rojo y el resto en amarillo
                    if (panel_tipo == 1) {
                        // Type 1 alternates two words through a 60-frame cycle: the first for
                        // frames up to 35, the second after; each letter turns red in its own
                        // 5-frame slot.
                        if (tiempo_palabra_panel <= 35) {
                            if (tiempo_palabra_panel > 5 && tiempo_palabra_panel <= 10) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(255, 255, 0);
                            }
                            g.fillRect(temp + 1 * ancho / 8, temp3 + ancho / 30, ancho / 16, ancho / 60);
                            g.fillRect(temp + 1 * ancho / 8, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            g.fillRect(temp + 1 * ancho / 8, temp3 + ancho / 30 + ancho / 10 - ancho / 60, ancho / 16, ancho / 60);
                            if (tiempo_palabra_panel > 10 && tiempo_palabra_panel <= 15) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(255, 255, 0);
                            }
                            g.fillRect(temp + 2 * ancho / 8 + ancho / 40, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            if (tiempo_palabra_panel > 15 && tiempo_palabra_panel <= 20) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(255, 255, 0);
                            }
                            g.fillRect(temp + 3 * ancho / 8, temp3 + ancho / 30, ancho / 16, ancho / 60);
                            g.fillRect(temp + 3 * ancho / 8, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            g.fillRect(temp + 3 * ancho / 8, temp3 + ancho / 30 + ancho / 10 - ancho / 60, ancho / 16, ancho / 60);
                            if (tiempo_palabra_panel > 20 && tiempo_palabra_panel <= 25) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(255, 255, 0);
                            }
                            g.fillRect(temp + 4 * ancho / 8, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            g.fillRect(temp + 4 * ancho / 8, temp3 + ancho / 30 + ancho / 10 - ancho / 60, ancho / 16, ancho / 60);
                            if (tiempo_palabra_panel > 25 && tiempo_palabra_panel <= 30) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(255, 255, 0);
                            }
                            g.fillRect(temp + 5 * ancho / 8 + ancho / 40, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            if (tiempo_palabra_panel > 30 && tiempo_palabra_panel <= 35) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(255, 255, 0);
                            }
                            g.fillRect(temp + 6 * ancho / 8, temp3 + ancho / 30, ancho / 16, ancho / 60);
                            g.fillRect(temp + 6 * ancho / 8, temp3 + ancho / 30, ancho / 60, ancho / 20);
                            g.fillRect(temp + 6 * ancho / 8, temp3 + ancho / 30 + (ancho / 16) - (ancho) / 46, ancho / 16, ancho / 60);
                            g.fillRect(temp + 6 * ancho / 8 + (ancho / 16) - ancho / 60, temp3 + ancho / 30 + (ancho / 16) - ancho / 60, ancho / 60, ancho / 20);
                            g.fillRect(temp + 6 * ancho / 8, temp3 + ancho / 30 + ancho / 10 - ancho / 60, ancho / 16, ancho / 60);
                        }
                        // Second word of the type 1 panel.
                        if (tiempo_palabra_panel > 35) {
                            if (tiempo_palabra_panel > 40 && tiempo_palabra_panel <= 45) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(255, 255, 0);
                            }
                            g.fillRect(temp + 2 * ancho / 8, temp3 + ancho / 30, ancho / 16, ancho / 60);
                            g.fillRect(temp + 2 * ancho / 8 + (ancho / 32) - ancho / 120, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            if (tiempo_palabra_panel > 45 && tiempo_palabra_panel <= 50) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(255, 255, 0);
                            }
                            g.fillRect(temp + 3 * ancho / 8, temp3 + ancho / 30, ancho / 16, ancho / 60);
                            g.fillRect(temp + 3 * ancho / 8, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            g.fillRect(temp + 3 * ancho / 8, temp3 + ancho / 30 + ancho / 10 - ancho / 60, ancho / 16, ancho / 60);
                            g.fillRect(temp + 3 * ancho / 8 + (ancho / 16) - ancho / 60, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            if (tiempo_palabra_panel > 50 && tiempo_palabra_panel <= 55) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(255, 255, 0);
                            }
                            g.fillRect(temp + 4 * ancho / 8, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            g.fillRect(temp + 4 * ancho / 8, temp3 + ancho / 30 + ancho / 10 - ancho / 60, ancho / 16, ancho / 60);
                            g.fillRect(temp + 4 * ancho / 8 + (ancho / 16) - ancho / 60, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            if (tiempo_palabra_panel > 55 && tiempo_palabra_panel <= 60) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(255, 255, 0);
                            }
                            g.fillRect(temp + 5 * ancho / 8, temp3 + ancho / 30, ancho / 16, ancho / 60);
                            g.fillRect(temp + 5 * ancho / 8, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            g.fillRect(temp + 5 * ancho / 8, temp3 + ancho / 30 + (ancho / 16) - ancho / 60, ancho / 16, ancho / 60);
                            g.fillRect(temp + 5 * ancho / 8 + (ancho / 16) - ancho / 60, temp3 + ancho / 30, ancho / 60, ancho / 20);
                            g.fillRect(temp + 5 * ancho / 8 + (ancho / 24) - ancho / 60, temp3 + ancho / 30 + ancho / 16, ancho / 60, ancho / 60);
                            g.fillRect(temp + 5 * ancho / 8 + (ancho / 24), temp3 + ancho / 30 + ancho / 16 + ancho / 80, ancho / 60, ancho / 60);
                            g.fillRect(temp + 5 * ancho / 8 + (ancho / 24) + ancho / 60, temp3 + ancho / 30 + ancho / 16 + ancho / 40, ancho / 60, ancho / 60);
                        }
                    }
                    // Types 2, 3 and 4 each show one word with the letter colours cycling the same
                    // way.
                    if (panel_tipo == 2) {
                        if (tiempo_palabra_panel > 0 && tiempo_palabra_panel <= 5) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 1 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 16, ancho / 60);
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 20);
                        g.fillRect(temp4, temp3 + ancho / 30 + (ancho / 16) - ancho / 46, ancho / 16, ancho / 60);
                        g.fillRect(temp4 + (ancho / 16) - ancho / 60, temp3 + ancho / 30 + (ancho / 16) - ancho / 60, ancho / 60, ancho / 20);
                        g.fillRect(temp4, temp3 + ancho / 30 + ancho / 10 - ancho / 60, ancho / 16, ancho / 60);
                        if (tiempo_palabra_panel > 5 && tiempo_palabra_panel <= 10) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 2 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 16, ancho / 60);
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        g.fillRect(temp4, temp3 + ancho / 30 + ancho / 16 - ancho / 60, ancho / 16, ancho / 60);
                        g.fillRect(temp4 + (ancho / 16) - ancho / 60, temp3 + ancho / 30, ancho / 60, ancho / 20);
                        if (tiempo_palabra_panel > 10 && tiempo_palabra_panel <= 15) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 3 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 16, ancho / 60);
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        g.fillRect(temp4, temp3 + ancho / 30 + ancho / 16 - ancho / 60, ancho / 16, ancho / 60);
                        g.fillRect(temp4 + (ancho / 16) - ancho / 60, temp3 + ancho / 30, ancho / 60, ancho / 20);
                        g.fillRect(temp4 + (ancho / 24) - ancho / 60, temp3 + ancho / 30 + ancho / 16, ancho / 60, ancho / 60);
                        g.fillRect(temp4 + (ancho / 24), temp3 + ancho / 30 + ancho / 16 + ancho / 80, ancho / 60, ancho / 60);
                        g.fillRect(temp4 + (ancho / 24) + ancho / 60, temp3 + ancho / 30 + ancho / 16 + ancho / 40, ancho / 60, ancho / 60);
                        if (tiempo_palabra_panel > 15 && tiempo_palabra_panel <= 20) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        g.fillRect(temp + 4 * ancho / 8 + ancho / 40, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        if (tiempo_palabra_panel > 20 && tiempo_palabra_panel <= 25) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 5 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 20, ancho / 60, ancho / 30);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 15, ancho / 60, ancho / 30);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 10, ancho / 60, ancho / 30);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        if (tiempo_palabra_panel > 25 && tiempo_palabra_panel <= 30) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 6 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 16, ancho / 60);
                        g.fillRect(temp4 + (ancho / 32) - ancho / 120, temp3 + ancho / 30, ancho / 60, ancho / 10);
                    }
                    // Type 3 letters turn red for 10 frames each.
                    if (panel_tipo == 3) {
                        if (tiempo_palabra_panel > 0 && tiempo_palabra_panel <= 10) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 3 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 16, ancho / 60);
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        g.fillRect(temp4, temp3 + ancho / 30 + (ancho / 16) - ancho / 60, ancho / 16, ancho / 60);
                        g.fillRect(temp4 + (ancho / 16) - ancho / 60, temp3 + ancho / 30, ancho / 60, ancho / 20);
                        if (tiempo_palabra_panel > 10 && tiempo_palabra_panel <= 20) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 4 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 20, ancho / 60, ancho / 30);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 15, ancho / 60, ancho / 30);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 20, ancho / 60, ancho / 30);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                    }
                    // Type 4 is the finish panel.
                    if (panel_tipo == 4) {
                        if (tiempo_palabra_panel > 0 && tiempo_palabra_panel <= 5) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 2 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 20, ancho / 60, ancho / 30);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 15, ancho / 60, ancho / 30);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 20, ancho / 60, ancho / 30);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        if (tiempo_palabra_panel > 5 && tiempo_palabra_panel <= 10) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 3 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 16, ancho / 60);
                        g.fillRect(temp4, temp3 + ancho / 30 + (ancho / 16) - ancho / 46, ancho / 16, ancho / 60);
                        g.fillRect(temp4, temp3 + ancho / 30 + ancho / 10 - ancho / 60, ancho / 16, ancho / 60);
                        if (tiempo_palabra_panel > 10 && tiempo_palabra_panel <= 15) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 4 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 16, ancho / 60);
                        g.fillRect(temp4 + (ancho / 32) - ancho / 120, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        if (tiempo_palabra_panel > 15 && tiempo_palabra_panel <= 20) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 5 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 16, ancho / 60);
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        g.fillRect(temp4, temp3 + ancho / 30 + ancho / 20 - ancho / 60, ancho / 16, ancho / 60);
                        g.fillRect(temp4 + (ancho / 16) - ancho / 60, temp3 + ancho / 30, ancho / 60, ancho / 10);
                    }

                    // Letter cycle runs 0..60 and only advances while a panel is in view.
                    tiempo_palabra_panel++;
                    if (tiempo_palabra_panel > 60) {
                        tiempo_palabra_panel = 0;
                    }

                }
            }
            // Rider slopes are set only by the profile drawing below, so they start at 0; with the
            // profile off every rival keeps slope 0 and its flat speed cap.
            for (int i = ciclistas_totales; i > 0; i--) {
                ciclistas[i].subiendo = 0;
            }
            //PERFIL
            if (mostrar_perfil > 0) {
                // Profile at 1 px per 400 units, right-aligned 5 px from the screen edge, e.g.
                // 40000 gives a 100 px wide profile.
                perfil_iniciox = gw - 5 - distancia_meta / 400;
                perfil_inicioy = 30;
                temp3 = 0;
                if (mostrar_perfil == 2) {
                    g.setColor(51, 153, 153);
                    // Background box sized from the previous frame's highest and lowest profile
                    // points.
                    g.fillRect(perfil_iniciox - 1, perfil_max_bajo - 8, distancia_meta / 400 + 3, perfil_max_alto - perfil_max_bajo + 14);
                }
                // Per climb: a flat line from the end of the previous climb, a rising line, then a
                // falling one.
                for (int i = 0; i <= montan_num; i++) {
                    g.setColor(0, 0, 0);
                    // Flat part; riders on it get a short tick, red for the player and blue for
                    // others.
                    temp = (montan_inicio[i] - temp3) / 400;
                    g.drawLine(perfil_iniciox, perfil_inicioy, perfil_iniciox + temp, perfil_inicioy);
                    for (int j = ciclistas_totales; j > 0; j--) {
                        if (ciclistas[j].posicion > temp3 && ciclistas[j].posicion <= montan_inicio[i]) {
                            if (j == 1) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(0, 0, 255);
                            }
                            temp4 = (ciclistas[j].posicion - temp3) / 400;
                            g.drawLine(perfil_iniciox + temp4, perfil_inicioy - 5, perfil_iniciox + temp4, perfil_inicioy - 1);
                        }
                    }
                    // temp3 is the end of this climb, where the next flat part begins.
                    perfil_iniciox += temp;
                    temp3 = montan_inicio[i] + montan_longitud[i];
                    g.setColor(120, 120, 120);
                    // Sprint line drawn from the flat line down to the lowest profile point,
                    // placed back from this climb's start by its distance.
                    if (premio_sprint_montan == i && perfil_max_bajo != 9999) {
                        temp = (montan_inicio[i] - premio_sprint_distancia) / 400;
                        g.drawLine(perfil_iniciox - temp, perfil_inicioy + 1, perfil_iniciox - temp, perfil_max_alto + 5);
                    }

                    g.setColor(0, 0, 0);
                    // Rise drawn at 45 degrees: the same pixel count across and up.
                    temp = montan_subida[i] / 400;
                    g.drawLine(perfil_iniciox, perfil_inicioy, perfil_iniciox + temp, perfil_inicioy - temp);
                    for (int j = ciclistas_totales; j > 0; j--) {
                        if (ciclistas[j].posicion > montan_inicio[i] && ciclistas[j].posicion <= montan_inicio[i] + montan_subida[i]) {
                            if (j == 1) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(0, 0, 255);
                            }
                            temp4 = (ciclistas[j].posicion - (montan_inicio[i])) / 400;
                            g.drawLine(perfil_iniciox + temp4, perfil_inicioy - temp4 - 5, perfil_iniciox + temp4, perfil_inicioy - temp4 - 1);
                            ciclistas[j].subiendo = 1;
                        }
                    }
                    // Keeps track of the highest point reached.
                    perfil_iniciox += temp;
                    perfil_inicioy -= temp;
                    if (perfil_inicioy < perfil_max_bajo) {
                        perfil_max_bajo = perfil_inicioy;
                    }

                    g.setColor(120, 120, 120);
                    // Vertical prize line at the top of the climb that prize belongs to.
                    for (int j = 1; j <= 4; j++) {
                        if (premio_montan_montan[j] == i && perfil_max_bajo != 9999) {
                            g.drawLine(perfil_iniciox, perfil_inicioy, perfil_iniciox, perfil_max_alto + 5);
                        }
                    }

                    g.setColor(0, 0, 0);
                    // Descent at 45 degrees; riders on it get slope -1.
                    temp = (montan_longitud[i] - montan_subida[i]) / 400;
                    g.drawLine(perfil_iniciox, perfil_inicioy, perfil_iniciox + temp, perfil_inicioy + temp);
                    for (int j = ciclistas_totales; j > 0; j--) {
                        if (ciclistas[j].posicion > montan_inicio[i] + montan_subida[i] && ciclistas[j].posicion <= montan_inicio[i] + montan_longitud[i]) {
                            if (j == 1) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(0, 0, 255);
                            }
                            temp4 = (ciclistas[j].posicion - (montan_inicio[i] + montan_subida[i])) / 400;
                            g.drawLine(perfil_iniciox + temp4, perfil_inicioy + temp4 - 5, perfil_iniciox + temp4, perfil_inicioy + temp4 - 1);
                            ciclistas[j].subiendo = -1;
                        }
                    }
                    // Keeps track of the lowest point reached.
                    perfil_iniciox += temp;
                    perfil_inicioy += temp;
                    if (perfil_inicioy > perfil_max_alto) {
                        perfil_max_alto = perfil_inicioy;
                    }
                } // fin del for de montañas

            }
            //Calculo la posicion en pantalla de los rivales
            for (int i = 2; i <= ciclistas_totales; i++) {
                // Places rivals: riders at or past the horizon are hidden with y -500.
                temp = ciclistas[i].posicion - ciclistas[1].posicion;
                if (temp >= horizonte) {
                    ciclistas[i].y = -500;
                }
                // In view: projected onto the curved road at their gap ahead of the player.
                if (temp >= -limite_neg && temp < horizonte) {
                    altura = dime_altura(temp) - altura_actual;
                    if (temp >= 0) {
                        xmundo = xmundos[temp];
                        zmundo = zmundos[temp];
                    } else {
                        xmundo = 0;
                        zmundo = temp;
                    }
                    ciclistas[i].y = gh - altura_ciclistas - dimey(zmundo, altura);
                    ancho = dimex(temp, ancho_abajo);
                    // Screen x is the projected left road edge plus the projected road width times
                    // xreal/ancho_abajo, centred by half the rider width.
                    ciclistas[i].x = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento + xmundo) + (ancho * ciclistas[i].xreal / ancho_abajo) - anchura_ciclistas / 2;
                }
                // Riders too far behind or below the screen are hidden too.
                if ((temp < -limite_neg) || ciclistas[i].y > gh) {
                    ciclistas[i].y = -500;
                }
            }
            // Draws riders in order of distance, farthest first, by picking the furthest unpicked
            // rider six times, so nearer riders cover farther ones.
            mayor = 1;
            mayor_dist = -99999;

            for (int i = 1; i <= ciclistas_totales; i++) {
                mayores_cogidos[i] = 0;
            }
            for (int j = 1; j <= ciclistas_totales; j++) {
                for (int i = 1; i <= ciclistas_totales; i++) {
                    // Strict greater-than keeps the lower slot first when positions tie.
                    if (ciclistas[i].posicion > mayor_dist && mayores_cogidos[i] == 0) {
                        mayor_dist = ciclistas[i].posicion;
                        mayor = i;
                    }
                }
                mayores_cogidos[mayor] = 1;
                //Dibujamos los ciclistas del mas adelantado al mas retrasado
                if (ciclistas[mayor].y != -500 && ciclistas[mayor].y < gh) {
                    temp = ciclistas[mayor].x;
                    // Clip to one 20 x 64 cell, shift the strip left by (frame2-1)*20 to show that
                    // cell, then restore x.
                    g.setClip(ciclistas[mayor].x, ciclistas[mayor].y, anchura_ciclistas, altura_ciclistas);
                    ciclistas[mayor].x = ciclistas[mayor].x - (ciclistas[mayor].frame2 - 1) * anchura_ciclistas;
                    ciclistas[mayor].draw(g);
                    ciclistas[mayor].x = temp;
                }

                mayor_dist = -99999;
            }
            // Full-screen clip back before the HUD.
            g.setClip(0, 0, gw, gh);
            // Arrow shows while the next curve starts 300..500 units ahead, pointing its way.
            if (inicio_curva - distancia_recorrida > 300 && inicio_curva - distancia_recorrida < 500) {
                indicadorcurva.y = gh - 100;
                if (direcccion_curva == 1) {
                    indicadorcurva.frame = 1;
                }
                if (direcccion_curva == 2) {
                    indicadorcurva.frame = 2;
                }
            } else {
                indicadorcurva.y = -300;
            }
            if (indicadorcurva.y > 0) {
                indicadorcurva.draw(g);
            }
            // Speed bar slides 4 px per unit, e.g. speed 16 puts it at -36.
            barra_velocidad.x = -100 + velocidad_tras_aumentar_posicion * 4;
            barra_velocidad.draw(g);
            // Energy bar 1 px per 50 units; the red mark at peta/50 shows the ceiling.
            barra_energia.x = -80 + energia_gastada / 50;
            barra_energia.draw(g);
            g.setColor(255, 0, 0);
            g.drawLine(indicador_peta, 10, indicador_peta, 14);
            if (petando > 0) {
                bocata1.draw(g);
            }
            if (tiempo_bocata2 > 0) {
                bocata2.draw(g);
            }
            if (ciclistas[1].chup > 0) {
                chup.draw(g);
            }
            // One food icon per item, at x 6 and 16.
            if (comida > 0) {
                imagen_comida.x = 6;
                imagen_comida.draw(g);
            }
            if (comida > 1) {
                imagen_comida.x = 16;
                imagen_comida.draw(g);
            }
            // Stage banner: the counter runs from 50 to -30, so the banner, drawn at counter-30,
            // slides upward out of view while its colours brighten toward 0.
            if (mostrar_nombre_etapa > -30) {
                mostrar_nombre_etapa--;
                if (mostrar_nombre_etapa > 0) {
                    g.setColor(0, 255 - mostrar_nombre_etapa * 5, 255);
                } else {
                    g.setColor(0, 255, 255);
                }
                g.fillRoundRect(gw / 2 - 50, mostrar_nombre_etapa - 30, 100, 70, 90, 90);
                g.fillRoundRect(gw / 2 - 110, mostrar_nombre_etapa - 30, 100, 70, 90, 90);
                g.fillRoundRect(gw / 2 + 10, mostrar_nombre_etapa - 30, 100, 70, 90, 90);
                if (mostrar_nombre_etapa > 0) {
                    g.setColor(255 - mostrar_nombre_etapa * 5, 0, 0);
                } else {
                    g.setColor(255, 0, 0);
                }
                // Label from str[1] followed by the stage number, with the route name below.
                g.drawString(str[1] + etapa, gw / 2, mostrar_nombre_etapa - 20, Graphics.TOP | Graphics.HCENTER);
                if (etapa == 1) {
                    g.drawString("Madrid-Segovia", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 2) {
                    g.drawString("Valladolid-Leon", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 3) {
                    g.drawString("Leon-Angliru", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 4) {
                    g.drawString("Oviedo-Bilbao", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 5) {
                    g.drawString("Donostia-Tourmalet", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 6) {
                    g.drawString("Jaca-Andorra", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 7) {
                    g.drawString("Barcelona-Perpignan", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 8) {
                    g.drawString("Carcassone-Mont Ventoux", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 9) {
                    g.drawString("Marsella-Monaco", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 10) {
                    g.drawString("San Remo-Milan", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 11) {
                    g.drawString("Turin-Alpe Duez", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 12) {
                    g.drawString("Grenoble-Les Deux Alpes", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 13) {
                    g.drawString("Ginebra-Berna", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 14) {
                    g.drawString("Zurich-Munich", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 15) {
                    g.drawString("Nuremberg-FrancFort", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 16) {
                    g.drawString("Bonn-Amsterdam", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 17) {
                    g.drawString("La Haya-Bruselas", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 18) {
                    g.drawString("Calais-London", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 19) {
                    g.drawString("Oxford-Snowdon", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 20) {
                    g.drawString("Manchester-Cambridge", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 21) {
                    g.drawString("Dunkerque-Paris", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
            }
            // Right soft key opens screen 50 and the left one screen 59, both saving the race
            // screen in fase_vieja.
            if (codigotecla == -7 && tiempo_interfase == 0) {
                fase_vieja = fase;
                tiempo_interfase = 5;
                fase = 50;
            }
            if (codigotecla == -6 && tiempo_interfase == 0) {
                fase_vieja = fase;
                tiempo_interfase = 5;
                fase = 59;
            }
        }

        // Stage results; the table is computed once, guarded by calcular_clasis.
        if (fase == 2) {
            //AL LLEGAR A LA META
            if (calcular_clasis == 0) {
                // Riders who have not finished are ranked by distance, furthest first, into the
                // free places.
                calcular_clasis = 1;
                mayor = 1;
                mayor_dist = 0;
                for (int j = 1; j <= ciclistas_totales; j++) {
                    for (int i = 1; i <= ciclistas_totales; i++) {
                        if (ciclistas[i].posicion > mayor_dist && llegado_meta[i] == 0) {
                            mayor_dist = ciclistas[i].posicion;
                            mayor = i;
                        }
                    }
                    for (int i = 1; i <= ciclistas_totales; i++) {
                        if (puestos_etapa_ordenados[i] == 0) {
                            puestos_etapa_ordenados[i] = mayor;
                            // Time for a non-finisher is the finish clock plus its distance still
                            // to ride at 300 units per second of the table, e.g. 100 frames and
                            // 900 short gives 4 + 3 = 7.
                            tiempos_etapa_ordenados[i] = tiempo_desde_primero / 25 + (distancia_meta - ciclistas[mayor].posicion) / 300;
                            tiempos_etapa[mayor] = tiempos_etapa_ordenados[i];
                            break;
                        }
                    }
                    llegado_meta[mayor] = 1;
                    mayor_dist = 0;
                }
                // Winner or loser picture depending on the player's stage place.
                menu.sprites[1] = null;
                esperar();
                if (puestos_etapa_ordenados[1] == 1) {
                    menu.addFrame(1, "/ganador.png");
                } else {
                    menu.addFrame(1, "/perdedor.png");
                }
                esperar();
            }
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, gw, gh);
            menu.draw(g);
            g.setColor(0, 0, 0);
            // Every other row in black darkens the picture behind the text.
            for (int i = 1; i < gh; i += 2) {
                g.drawLine(0, i, gw, i);
            }

            g.setColor(255, 255, 255);
            // Row names come from the rider slot in each place; the slot swapped with the player's
            // in cambiar_player shows the label USA instead of its usual one.
            for (int i = 1; i <= ciclistas_totales; i++) {
                if (puestos_etapa_ordenados[i] == 1) {
                    g.drawString("PLAYER", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                }
                if (puestos_etapa_ordenados[i] == 2) {
                    if (ciclista_elegido == 2) {
                        g.drawString("USA", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.drawString("GERMANY", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                    }
                }
                if (puestos_etapa_ordenados[i] == 3) {
                    if (ciclista_elegido == 3) {
                        g.drawString("USA", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.drawString("SPAIN", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                    }
                }
                if (puestos_etapa_ordenados[i] == 4) {
                    if (ciclista_elegido == 4) {
                        g.drawString("USA", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.drawString("ITALY", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                    }
                }
                if (puestos_etapa_ordenados[i] == 5) {
                    if (ciclista_elegido == 5) {
                        g.drawString("USA", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.drawString("FRANCE", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                    }
                }
                if (puestos_etapa_ordenados[i] == 6) {
                    if (ciclista_elegido == 6) {
                        g.drawString("USA", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.drawString("HOLLAND", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                    }
                }
                g.drawString(" " + tiempos_etapa_ordenados[i], 150, i * 20, Graphics.TOP | Graphics.LEFT);
            }
            g.drawString("1º ", 5, 20, Graphics.TOP | Graphics.LEFT);
            g.drawString("2º ", 5, 40, Graphics.TOP | Graphics.LEFT);
            g.drawString("3º ", 5, 60, Graphics.TOP | Graphics.LEFT);
            g.drawString("4º ", 5, 80, Graphics.TOP | Graphics.LEFT);
            g.drawString("5º ", 5, 100, Graphics.TOP | Graphics.LEFT);
            g.drawString("6º ", 5, 120, Graphics.TOP | Graphics.LEFT);
            g.setColor(255, 0, 0);
            g.drawString(str[1] + etapa, 10, 2, Graphics.TOP | Graphics.LEFT);
            // FIRE (after debounce) opens the overall table.
            if (tecla5 == 1 && tiempo_interfase == 0) {
                fase_vieja = fase;
                tiempo_interfase = 5;
                fase = 3;
            }
        }
        // Overall table, computed once when calcular_clasis is 1.
        if (fase == 3) {
            //TABLA GENERAL
            if (calcular_clasis == 1) {
                calcular_clasis = 2;
                menortiempo = 999999;
                menor = 1;
                tiempo_lider = 999999;
                for (int i = 1; i <= ciclistas_totales; i++) {
                    // Adds this stage's times to each rider's total.
                    tiempos_general[i] = tiempos_general[i] + tiempos_etapa[i];
                }
                // Subtracts the lowest total so the leader shows 0 and the others their gaps.
                for (int i = 1; i <= ciclistas_totales; i++) {
                    if (tiempos_general[i] < tiempo_lider) {
                        tiempo_lider = tiempos_general[i];
                    }
                }
                for (int i = 1; i <= ciclistas_totales; i++) {
                    tiempos_general[i] = tiempos_general[i] - tiempo_lider;
                }
                for (int i = 1; i <= ciclistas_totales; i++) {
                    menores_general_cogidos[i] = 0;
                }
                // Selection sort by gap, lowest first; ties go to the lower slot.
                for (int i = 1; i <= ciclistas_totales; i++) {
                    for (int j = 1; j <= ciclistas_totales; j++) {
                        if (tiempos_general[j] < menortiempo && menores_general_cogidos[j] == 0) {
                            menortiempo = tiempos_general[j];
                            menor = j;
                        }
                    }
                    menores_general_cogidos[menor] = 1;
                    puestos_general_ordenados[i] = menor;
                    tiempos_general_ordenados[i] = tiempos_general[menor];
                    menortiempo = 999999;
                }
                // Picture follows the overall result when it differs from the stage result.
                if (puestos_general_ordenados[1] == 1 && puestos_etapa_ordenados[1] != 1 && etapa > 1) {
                    menu.sprites[1] = null;
                    esperar();
                    menu.addFrame(1, "/ganador.png");
                    esperar();
                }
                if (puestos_general_ordenados[1] != 1 && puestos_etapa_ordenados[1] == 1) {
                    menu.sprites[1] = null;
                    esperar();
                    menu.addFrame(1, "/perdedor.png");
                    esperar();
                }
            }
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, gw, gh);
            menu.draw(g);
            g.setColor(0, 0, 0);
            for (int i = 1; i < gh; i += 2) {
                g.drawLine(0, i, gw, i);
            }
            g.setColor(255, 255, 255);
            // After stage 1 the overall order equals the stage order, so the stage table is shown
            // instead.
            if (etapa == 1) {
                for (int i = 1; i <= ciclistas_totales; i++) {
                    if (puestos_etapa_ordenados[i] == 1) {
                        g.drawString("PLAYER", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                    }
                    if (puestos_etapa_ordenados[i] == 2) {
                        if (ciclista_elegido == 2) {
                            g.drawString("USA", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                        } else {
                            g.drawString("GERMANY", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                        }
                    }
                    if (puestos_etapa_ordenados[i] == 3) {
                        if (ciclista_elegido == 3) {
                            g.drawString("USA", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                        } else {
                            g.drawString("SPAIN", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                        }
                    }
                    if (puestos_etapa_ordenados[i] == 4) {
                        if (ciclista_elegido == 4) {
                            g.drawString("USA", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                        } else {
                            g.drawString("ITALY", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                        }
                    }
                    if (puestos_etapa_ordenados[i] == 5) {
                        if (ciclista_elegido == 5) {
                            g.drawString("USA", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                        } else {
                            g.drawString("FRANCE", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                        }
                    }
                    if (puestos_etapa_ordenados[i] == 6) {
                        if (ciclista_elegido == 6) {
                            g.drawString("USA", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                        } else {
                            g.drawString("HOLLAND", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                        }
                    }
                    g.drawString(" " + tiempos_etapa_ordenados[i], 150, i * 20, Graphics.TOP | Graphics.LEFT);
                }
            } else {
                for (int i = 1; i <= ciclistas_totales; i++) {
                    if (puestos_general_ordenados[i] == 1) {
                        g.drawString("PLAYER", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                    }
                    if (puestos_general_ordenados[i] == 2) {
                        if (ciclista_elegido == 2) {
                            g.drawString("USA", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                        } else {
                            g.drawString("GERMANY", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                        }
                    }
                    if (puestos_general_ordenados[i] == 3) {
                        if (ciclista_elegido == 3) {
                            g.drawString("USA", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                        } else {
                            g.drawString("SPAIN", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                        }
                    }
                    if (puestos_general_ordenados[i] == 4) {
                        if (ciclista_elegido == 4) {
                            g.drawString("USA", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                        } else {
                            g.drawString("ITALY", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                        }
                    }
                    if (puestos_general_ordenados[i] == 5) {
                        if (ciclista_elegido == 5) {
                            g.drawString("USA", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                        } else {
                            g.drawString("FRANCE", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                        }
                    }
                    if (puestos_general_ordenados[i] == 6) {
                        if (ciclista_elegido == 6) {
                            g.drawString("USA", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                        } else {
                            g.drawString("HOLLAND", 38, i * 20, Graphics.TOP | Graphics.LEFT);
                        }
                    }
                    g.drawString(" " + tiempos_general_ordenados[i], 150, i * 20, Graphics.TOP | Graphics.LEFT);
                }
            }
            g.drawString("1º ", 5, 20, Graphics.TOP | Graphics.LEFT);
            g.drawString("2º ", 5, 40, Graphics.TOP | Graphics.LEFT);
            g.drawString("3º ", 5, 60, Graphics.TOP | Graphics.LEFT);
            g.drawString("4º ", 5, 80, Graphics.TOP | Graphics.LEFT);
            g.drawString("5º ", 5, 100, Graphics.TOP | Graphics.LEFT);
            g.drawString("6º ", 5, 120, Graphics.TOP | Graphics.LEFT);
            g.setColor(255, 0, 0);
            g.drawString(str[2], gw - 10, 2, Graphics.TOP | Graphics.RIGHT);
            if (tecla5 == 1 && tiempo_interfase == 0) {
                fase_vieja = fase;
                tiempo_interfase = 5;
                fase = 4;
                // After the last stage FIRE goes to the ending screen instead of the shop.
                if (etapa == 21) {
                    fase = 5;
                }
            }
        }

        // Shop between stages.
        if (fase == 4) {
            //TIENDA ENTRE ETAPAS
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, gw, gh);
            menu.draw(g);
            g.setColor(0, 0, 0);
            for (int i = 1; i < gh; i += 2) {
                g.drawLine(0, i, gw, i);
            }
            g.setColor(255, 255, 255);
            if (calcular_clasis == 2) {
                // Overall podium bonus of 10, 6 or 3 from stage 2 on, added once together with the
                // stage money.
                calcular_clasis = 3;
                if (puestos_general_ordenados[1] == 1 && etapa > 1) {
                    dinero_ganado += 10;
                }
                if (puestos_general_ordenados[2] == 1 && etapa > 1) {
                    dinero_ganado += 6;
                }
                if (puestos_general_ordenados[3] == 1 && etapa > 1) {
                    dinero_ganado += 3;
                }
                dinero_total += dinero_ganado;
            }
            g.setColor(255, 255, 255);
            // A remark on the stage result is shown only when idioma is 1.
            if (idioma == 1) {
                if (puestos_etapa_ordenados[1] == 1) {
                    g.drawString("¡Has ganado! ", gw / 2, 2, Graphics.TOP | Graphics.HCENTER);
                }
                if (puestos_etapa_ordenados[2] == 1) {
                    g.drawString("Por poco :@ ", gw / 2, 2, Graphics.TOP | Graphics.HCENTER);
                }
                if (puestos_etapa_ordenados[3] == 1) {
                    g.drawString("Otra vez será ", gw / 2, 2, Graphics.TOP | Graphics.HCENTER);
                }
                if (puestos_etapa_ordenados[4] == 1) {
                    g.drawString("Necesita Mejorar ", gw / 2, 2, Graphics.TOP | Graphics.HCENTER);
                }
                if (puestos_etapa_ordenados[5] == 1) {
                    g.drawString("Globeroooo", gw / 2, 2, Graphics.TOP | Graphics.HCENTER);
                }
                if (puestos_etapa_ordenados[6] == 1) {
                    g.drawString("Vaya pájara eh", gw / 2, 2, Graphics.TOP | Graphics.HCENTER);
                }
            }
            g.setColor(0, 255, 255);
            g.drawString(str[3] + dinero_ganado, 2, 30, Graphics.TOP | Graphics.LEFT);
            g.drawString(str[4] + dinero_total, 2, 50, Graphics.TOP | Graphics.LEFT);
            g.setColor(60, 60, 0);
            g.fillRect(1, 98, gw - 3, 67);
            g.setColor(120, 120, 0);
            g.drawRect(1, 98, gw - 3, 67);
            g.setColor(255, 255, 255);
            g.drawString(str[5], gw / 2 + 1, 79, Graphics.TOP | Graphics.HCENTER);
            g.drawString(str[5], gw / 2 + 1, 81, Graphics.TOP | Graphics.HCENTER);
            g.drawString(str[5], gw / 2 - 1, 79, Graphics.TOP | Graphics.HCENTER);
            g.drawString(str[5], gw / 2 - 1, 81, Graphics.TOP | Graphics.HCENTER);
            g.setColor(0, 0, 0);
            g.drawString(str[5], gw / 2, 80, Graphics.TOP | Graphics.HCENTER);
            // Cursor moves 20 px per press over rows 100, 120, 140 and wraps at both ends.
            if (up == 1) {
                indicador_comprar -= 20;
            }
            if (down == 1) {
                indicador_comprar += 20;
            }
            if (indicador_comprar < 100) {
                indicador_comprar = 140;
            }
            if (indicador_comprar > 140) {
                indicador_comprar = 100;
            }
            // Arrow drawn four times, each 30 darker, for a trail.
            g.setColor(variable_color, 0, 0);
            g.drawString(">", 18, indicador_comprar - 1, Graphics.TOP | Graphics.RIGHT);
            g.setColor(variable_color - 30, 0, 0);
            g.drawString(">", 16, indicador_comprar - 1, Graphics.TOP | Graphics.RIGHT);
            g.setColor(variable_color - 60, 0, 0);
            g.drawString(">", 14, indicador_comprar - 1, Graphics.TOP | Graphics.RIGHT);
            g.setColor(variable_color - 90, 0, 0);
            g.drawString(">", 12, indicador_comprar - 1, Graphics.TOP | Graphics.RIGHT);
            if (indicador_comprar == 100) {
                g.setColor(variable_color, 0, 0);
            } else {
                g.setColor(255, 255, 255);
            }
            g.drawString(str[6] + comida, 20, 100, Graphics.TOP | Graphics.LEFT);
            if (indicador_comprar == 120) {
                g.setColor(variable_color, 0, 0);
            } else {
                g.setColor(255, 255, 255);
            }
            g.drawString(str[7] + peta, 20, 120, Graphics.TOP | Graphics.LEFT);
            if (indicador_comprar == 140) {
                g.setColor(variable_color, 0, 0);
            } else {
                g.setColor(255, 255, 255);
            }
            g.drawString(str[8] + (etapa + 1), 20, 140, Graphics.TOP | Graphics.LEFT);
            // FIRE acts on the selected row: 10 coins buy food while below 2 items, 1 coin raises
            // the energy ceiling by 5, the last row continues.
            if (tecla5 == 1 && tiempo_interfase == 0) {
                tiempo_interfase = 5;
                if (indicador_comprar == 100 && dinero_total >= 10 && comida < 2) {
                    comida++;
                    dinero_total -= 10;
                }
                if (indicador_comprar == 120 && dinero_total > 0) {
                    peta += 5;
                    dinero_total--;
                }
                if (indicador_comprar == 140) {
                    fase_vieja = fase;
                    if (modo_demo == 1) {
                        fase = 110;
                        palabra = "";
                        mostrar_ = 0;
                        indice_password = 1;
                        jugando = 0;
                    }
                    if (modo_demo == 0) {
                        etapa++;
                        fase = 1;
                    }
                    // Sets up the next stage (or the stage again in demo mode) and reloads the
                    // menu picture for later screens.
                    reiniciar();
                    indicador_comprar = 100;
                    menu.sprites[1] = null;
                    esperar();
                    menu.addFrame(1, "/menu.png");
                    esperar();
                }
            }
        }
        // Ending screen: victory text if the player leads overall, otherwise the final place.
        if (fase == 5) {
            //FIN DEL JUEGO
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, gw, gh);
            menu.draw(g);
            g.setColor(0, 0, 0);
            for (int i = 1; i < gh; i += 2) {
                g.drawLine(0, i, gw, i);
            }
            g.setColor(255, 255, 255);

            if (puestos_general_ordenados[1] == 1) {
                g.drawString(str[9], 2, 60, Graphics.TOP | Graphics.LEFT);
                g.drawString(str[10], 2, 80, Graphics.TOP | Graphics.LEFT);
            } else {
                //Buscar el puesto del jugador en la general
                int i;
                // Finds the player's overall place; the empty loop body only advances i.
                for (i = 1; i <= ciclistas_totales && puestos_general_ordenados[i] != 1; i++) {
                }
                g.drawString(str[11] + i + "º", 2, 10, Graphics.TOP | Graphics.LEFT);
                g.drawString(str[10], 2, 30, Graphics.TOP | Graphics.LEFT);
                g.drawString(str[12], 2, 50, Graphics.TOP | Graphics.LEFT);
            }

            // FIRE opens screen 101 with text entry on and leaves the playing state.
            if (tecla5 == 1 && tiempo_interfase == 0) {
                fase_vieja = fase;
                tiempo_interfase = 5;
                fase = 101;
                escribiendo = 1;
                jugando = 0;
                menu.sprites[1] = null;
                esperar();
                menu.addFrame(1, "/menu.png");
                esperar();
            }
        }


        if (fase == 50) {
            miclase_fase50.draw(g);
        }
        // Logo screen; sizes are read again since full-screen mode may have changed them.
        if (fase == 56) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());
            gw = getWidth();
            gh = getHeight();
            if (programa_iniciado == 1) {
                menu.x = getWidth() / 2 - 88;
                menu.y = getHeight() / 2 - 12;
                menu.draw(g);
            }
            // First frame here starts the 5-second timer.
            if (programa_iniciado == 0) {
                programa_iniciado = 1;
                tiempointro = System.currentTimeMillis();
            }

            //Pasar al siguiente slaid si se pulsa una tecla o pasan 5 segundos
            if (tecla5 == 1 || codigotecla == -6 || codigotecla == -7 || System.currentTimeMillis() > tiempointro + 5000) {
                fase_vieja = fase;
                tiempo_interfase = 5;
                fase = 57;
                tiempointro = System.currentTimeMillis();
                gw = getWidth();
                gh = getHeight();
                menu.sprites[1] = null;
                esperar();
                menu.addFrame(1, "/menu.png");
                menu.x = gw / 2 - 120;
                menu.y = 0;
                esperar();

                ciclistas[1].y = gh - altura_ciclistas;
                fondo.y = gh - 159;
                menu_oscuro.x = gw / 2 - 120;
                chup.x = gw / 2 - 15;
                bocata1.y = gh - 90;
                bocata1.x = gw / 2 + 9;
                bocata2.y = gh - 90;
                bocata2.x = gw / 2 + 9;
                // Starting points of the intro texts just outside the screen, and their font
                // sizes.
                xtexto1 = gw;
                ytexto2 = -20;
                xtexto3 = -40;
                ytexto4 = gh;
                alto_fuente = fuente3.getHeight();
                ancho_fuente1 = fuente3.stringWidth("WELCOME");
                ancho_fuente2 = fuente3.stringWidth("TO");
                ancho_fuente3 = fuente3.stringWidth("CICLIS 2");
                ancho_fuente4 = fuente3.stringWidth("PixelBrookSoft");
            }
        }

        if (fase == 57) {
            miclase_fase57.draw(g);
        }

        if (fase == 58) {
            miclase_fase58.draw(g);
        }
        if (fase == 59) {
            miclase_fase59.draw(g);
        }
        if (fase == 60) {
            miclase_fase60.draw(g);
        }
        if (fase == 62) {
            miclase_fase62.draw(g);
        }
        if (fase == 63) {
            miclase_fase63.draw(g);
        }

        if (fase == 70) {
            miclase_fase70.draw(g);
        }
        if (fase == 71) {
            miclase_fase71.draw(g);
        }
        if (fase == 80 || fase == 81) {
            miclase_fase80.draw(g);
        }

        if (fase == 90) {
            miclase_fase90.draw(g);
        }


        if (fase == 101) {
            miclase_fase101.draw(g);
        }
        if (fase == 110) {
            miclase_fase110.draw(g);
        }
        // Music restarts every duracion_cancion milliseconds while sound is on; a failed start is
        // ignored.
        if (sonidoon == 1) {
            if (System.currentTimeMillis() > tiempo_musica + duracion_cancion) {
                try {
                    player77.start();
                } catch (Exception e) {
                }
                tiempo_musica = System.currentTimeMillis();
            }
        }
        // Counts down the debounce set by the last screen change.
        if (tiempo_interfase > 0) {
            tiempo_interfase--;
        }
        // Highlight brightness steps by 10 per frame between 150 and 255.
        if (direccion_variable_color == 1) {
            variable_color += 10;
        } else {
            variable_color -= 10;
        }
        if (variable_color > 255) {
            variable_color = 255;
            direccion_variable_color = 2;
        }
        if (variable_color < 150) {
            variable_color = 150;
            direccion_variable_color = 1;
        }
        // A latch is cleared only when its press was copied into a one-frame flag at the start of
        // this paint.
        if (left0 == 1 && left == 1) {
            left0 = 0;
        }
        if (right0 == 1 && right == 1) {
            right0 = 0;
        }
        if (up0 == 1 && up == 1) {
            up0 = 0;
        }
        if (down0 == 1 && down == 1) {
            down0 = 0;
        }
        if (tecla50 == 1 && tecla5 == 1) {
            tecla50 = 0;
        }

        // Soft-key code cleared only if it is still the one copied at the start.
        if (codigotecla0 != 0 && codigotecla == codigotecla0) {
            codigotecla0 = 0;
        }
        // One-frame flags end here, so the next frame sees only new presses.
        right = 0;
        left = 0;
        up = 0;
        down = 0;
        tecla5 = 0;
        codigotecla = 0;
        // Frames counted per second for the optional display.
        cuantos_frames++;
        if (System.currentTimeMillis() > tiempoviejo + 1000) {
            tiempoviejo = System.currentTimeMillis();
            cuantos_frames_viejo = cuantos_frames;
            cuantos_frames = 0;
        }

        // Busy-waits until limite_frames milliseconds have passed since the last frame end.
        if (limite_frames > 0) {
            while (System.currentTimeMillis() < tiempoviejo2 + limite_frames) {
            }
            tiempoviejo2 = System.currentTimeMillis();
        }

        g.setColor(255, 0, 0);
        // Optional display of frame rate and measured free memory.
        if (mostrar_frames == 1) {
            g.drawString("" + cuantos_frames_viejo, gw - 2, 50, Graphics.TOP | Graphics.RIGHT);
        }
        if (mostrar_memoria > 0) {
            g.drawString(" " + memori, 1, gh - 20, Graphics.TOP | Graphics.LEFT);
        }

    }

//----------------------FUNCIONES NECESARIAS:--------------------------------------------
	
 
 
	 // Nuestro número aleatorio.
	public int rand(int min,int max) {
		// Remainders of nextInt()%(max+1) range over -max..max; values below min are drawn again,
		// so the result is uniform in [min, max], e.g. rand(2, 6) keeps only 2..6. Needs min <=
		// max, or no value ever qualifies.
		do { r = (random.nextInt() % (max + 1)); } while (r < min);
		return r;
	}
	public int rand2() {   // Devuelve 0 o 1 de forma aleatoria.
		// Remainder of an int by 2 is -1, 0 or 1; 0 gives 0 and the others give 1, so each result
		// comes about half the time.
		if (((random.nextInt()) % 2) == 0) return 0;
		else return 1;		
	}


	//SENO: Devuelve un valor entero entre -100 y +100 Válido para todos los ángulos.
		
		public int sen(int angulo) {
			//Convertimos el ángulo a rango de 0 a 359... 
			r=1;
			// Folds any angle into 0..90 with a sign: e.g. 200 becomes 20 with a minus, giving
			// -34; 135 becomes 45, giving 71.
			neg=0;
			while (angulo<0) { angulo+=360; }
			while (angulo>=360) { angulo-=360; }
			if ((angulo>90)&&(angulo<=180)) {angulo=180-angulo;}
			if ((angulo>180)&&(angulo<=270)) {angulo=angulo-180;neg=1;}
			if ((angulo>270)&&(angulo<360)) {angulo=360-angulo;neg=1;}

		//Tabla de valores enteros de 0 a 90 grados en el intervalo 0..100 que simbolizan 0..1
		switch (angulo) {
		// Table of sine times 100 for whole degrees 0..90.
		case 0:
		r=0;
		break;
		case 1:
		r=2;
		break;
		case 2:
		r=3;
		break;
		case 3:
		r=5;
		break;
		case 4:
		r=7;
		break;
		case 5:
		r=9;
		break;
		case 6:
		r=10;
		break;
		case 7:
		r=12;
		break;
		case 8:
		r=14;
		break;
		case 9:
		r=16;
		break;
		case 10:
		r=17;
		break;
		case 11:
		r=19;
		break;
		case 12:
		r=21;
		break;
		case 13:
		r=22;
		break;
		case 14:
		r=24;
		break;
		case 15:
		r=26;
		break;
		case 16:
		r=28;
		break;
		case 17:
		r=29;
		break;
		case 18:
		r=31;
		break;
		case 19:
		r=33;
		break;
		case 20:
		r=34;
		break;
		case 21:
		r=36;
		break;
		case 22:
		r=37;
		break;
		case 23:
		r=39;
		break;
		case 24:
		r=41;
		break;
		case 25:
		r=42;
		break;
		case 26:
		r=44;
		break;
		case 27:
		r=45;
		break;
		case 28:
		r=47;
		break;
		case 29:
		r=48;
		break;
		case 30:
		r=50;
		break;
		case 31:
		r=52;
		break;
		case 32:
		r=53;
		break;
		case 33:
		r=54;
		break;
		case 34:
		r=56;
		break;
		case 35:
		r=57;
		break;
		case 36:
		r=59;
		break;
		case 37:
		r=60;
		break;
		case 38:
		r=62;
		break;
		case 39:
		r=63;
		break;
		case 40:
		r=64;
		break;
		case 41:
		r=66;
		break;
		case 42:
		r=67;
		break;
		case 43:
		r=68;
		break;
		case 44:
		r=69;
		break;
		case 45:
		r=71;
		break;
		case 46:
		r=72;
		break;
		case 47:
		r=73;
		break;
		case 48:
		r=74;
		break;
		case 49:
		r=75;
		break;
		case 50:
		r=77;
		break;
		case 51:
		r=78;
		break;
		case 52:
		r=79;
		break;
		case 53:
		r=80;
		break;
		case 54:
		r=81;
		break;
		case 55:
		r=82;
		break;
		case 56:
		r=83;
		break;
		case 57:
		r=84;
		break;
		case 58:
		r=85;
		break;
		case 59:
		r=86;
		break;
		case 60:
		r=87;
		break;
		case 61:
		r=87;
		break;
		case 62:
		r=88;
		break;
		case 63:
		r=89;
		break;
		case 64:
		r=90;
		break;
		case 65:
		r=91;
		break;
		case 66:
		r=91;
		break;
		case 67:
		r=92;
		break;
		case 68:
		r=93;
		break;
		case 69:
		r=93;
		break;
		case 70:
		r=94;
		break;
		case 71:
		r=95;
		break;
		case 72:
		r=95;
		break;
		case 73:
		r=96;
		break;
		case 74:
		r=96;
		break;
		case 75:
		r=97;
		break;
		case 76:
		r=97;
		break;
		case 77:
		r=97;
		break;
		case 78:
		r=98;
		break;
		case 79:
		r=98;
		break;
		case 80:
		r=98;
		break;
		case 81:
		r=99;
		break;
		case 82:
		r=99;
		break;
		case 83:
		r=99;
		break;
		case 84:
		r=99;
		break;
		case 85:
		r=100;
		break;
		case 86:
		r=100;
		break;
		case 87:
		r=100;
		break;
		case 88:
		r=100;
		break;
		case 89:
		r=100;
		break;
		case 90:
		r=100;
		break;
		
		}

		// Sign restored for angles past 180.
		if (neg==1) r=r*(-1);
		return r;
		}
		

//COSENO: Devuelve un valor entero entre -100 y +100 Válido para todos los ángulos.
		public int cos(int angulo){
			//Convertimos el ángulo a rango de 0 a 359... 
			while (angulo<0) { angulo+=360; }
			// Cosine from the sine of the complement after folding into 0..90, negative in the
			// second and third quadrants; e.g. 120 folds to 60, sine of 30 is 50, giving -50.
			while (angulo>=360) { angulo-=360; }
			if ((angulo>=0)&&(angulo<=90)) {cuadrante=1;}
			if ((angulo>90)&&(angulo<=180)) {angulo=180-angulo;cuadrante=2;}
			if ((angulo>180)&&(angulo<=270)) {angulo=angulo-180;cuadrante=3;}
			if ((angulo>270)&&(angulo<360)) {angulo=360-angulo;cuadrante=4;}
			// cuadrante is a shared field, set by the folding above.
			r=this.sen(90-angulo);
			// Quadrant 4 keeps a positive cosine.
			if ((cuadrante==2)||(cuadrante==3)) {r=r*(-1);}
			return r;
		}
		
		
//Función de altura personalizada en pixels: con esta función se crea el concepto vertical de altura por el que se mueve el ciclista.
		public int dimey(int distancia,int altura) {
			// Projected height up from the screen bottom for a point at a distance and height; at
			// distance 0 it returns the height itself, e.g. height 0 at distance 68 gives
			// 94-94*68/136 = 47.
			return yojo-((yojo-altura)*zojo)/(distancia+zojo);
		}

//Devuelve un x en pixels en función de una distancia y un x parecida a dimey, solo que para distancia "X".
		public int dimex(int distancia,int x) {
			// Projected width of x world units at a distance, x*zojo/(distance+zojo); e.g. 220 at
			// distance 68 gives 110.
			return (x*zojo)/(distancia+zojo);
		}

//Otra muy importante: Nos da la altura que tiene la carretera en cada uno de sus tramos. Para lograrlo, devolver el modificador
//que nos indica la distancia. Por eso lo pedimos el modificador como variable.
public int dime_altura(int modificador) {
	// Same height model as the road drawing, for a point modificador units ahead; it also writes
	// the shared altura field, which callers overwrite right after.
	if (((distancia_recorrida+modificador)>montan_inicio_actual)&&((distancia_recorrida+modificador)<(montan_inicio_actual+montan_longitud_actual))) {
			tempf=(distancia_recorrida+modificador)-montan_inicio_actual;	
			// Starts from the climb's start height and adds the part of the profile reached.
			altura=montan_altura_actual;
		
			if (tempf<=(montan_subida_actual-100)) { altura+=tempf; }

			
			//Tramo final de la subida, antes de llegar al punto más alto...
			if ((tempf>(montan_subida_actual-100))&&(tempf<=(montan_subida_actual-30))) { altura+=(montan_subida_actual-100)+((tempf-(montan_subida_actual-100))/2); }
			
			//Llegamos a la cima
			if ((tempf>(montan_subida_actual-30))&&(tempf<=(montan_subida_actual+30))) {
				altura+=(montan_subida_actual-65); }

			//Bajamos el primer tramo después de la cima
			if ((tempf>(montan_subida_actual+30))&&(tempf<=(montan_subida_actual+100))) {
				altura+=montan_subida_actual-65-((tempf-(montan_subida_actual+30))/2);
			}
		
			if ((tempf>(montan_subida_actual+100))) {
				altura+=(montan_subida_actual-100)-(tempf-(montan_subida_actual+100));
			}
	}
	else altura=altura_llano;

	// Outside the current climb the flat height applies.
	return altura;
}


	
//----------------------FIN DE LAS FUNCIONES NECESARIAS------------------------------------	

void esperar() {
	// Asks the collector to run four times; used between dropping an image and loading the next.
	for (int i1=1;i1<5;i1++) System.gc();
	
}





private void memoria() {
	Vector dind;

	// Collects repeatedly before measuring so earlier garbage does not count as used.
	for (int i1=1;i1<20;i1++) System.gc();
	// Each block is 256 ints, 1 KB, so the count is free memory in KB.
	dind=new Vector(1024,256);
	
	//Reservamos bloques hasta agotar la memoria y contamos cuántos cupieron
	try {
	System.gc();
	// Fills memory until allocation throws; the catch records how many blocks fitted.
	while(true)
	dind.addElement(new int[256]);
	
	} catch(Throwable t) {
		// Stored for the optional memory display; the blocks become garbage when the method
		// returns.
		memori=dind.size();
		System.gc();
	}

	
}





/**
 * Loads saved progress and settings from record 1 of the store, if it exists, then recomputes
 * values derived from them.
 */
public void leer_fichero() {
		  int i1=0;


try
{
	// false means the store is not created; a missing store leaves every default in place.
	rs = RecordStore.openRecordStore(BD, false);
	hay_fichero=1;

}
catch(RecordStoreNotFoundException notFound)
{		hay_fichero=0;
}
catch(RecordStoreException e)
{		hay_fichero=0;

}



// Reads only when the store opened; the fields must come in the same order and types as they were
// written.
if (hay_fichero==1) {
	// Record buffer of 1000 bytes.
	byte[] record = new byte[1000];
	ByteArrayInputStream bais;
	DataInputStream dis;
  try {
	
	    // The stream is built over the buffer before getRecord fills it; reading starts at byte 0
	    // of that same array afterwards.
	    bais = new ByteArrayInputStream(record);
        dis = new DataInputStream(bais);

          rs.getRecord(1, record, 0);
         	
        	
          // Any exception while reading ends the reading quietly, leaving the fields read so far
          // and the rest at their old values.
          etapa= dis.readInt();
          modo_demo= dis.readByte();
          idioma= dis.readInt();
          jugando= dis.readByte();
          peta= dis.readInt();
          comida_inicial= dis.readInt();
          dinero_total= dis.readInt();
          ciclista_elegido= dis.readInt();
          // Overall totals for riders 1..6.
          for (i1=1;i1<=ciclistas_totales;i1++) tiempos_general[i1]= dis.readInt();
          tipo_global= dis.readByte();
          horizonte= dis.readInt();
          dist_a_mostrar= dis.readInt();
          tipo_cuneta= dis.readByte();
          color_cuneta= dis.readByte();
          mostrar_neumaticos= dis.readByte();
          mostrar_linea_blanca= dis.readByte();
          mostrar_campo= dis.readByte();
        
          mostrar_objetos= dis.readByte();
           mostrar_perfil= dis.readByte();
           tipo_fondo= dis.readByte();
           
           zojo= dis.readInt();
           yojo= dis.readInt();
            multi_seno= dis.readInt();
            mostrar_frames= dis.readByte();
            limite_frames= dis.readInt();
            // Word table slots 1..8, points first, then the words.
            for (i1=1;i1<=8;i1++) puntos[i1]= dis.readInt();
            for (i1=1;i1<=8;i1++) palabras[i1]= dis.readUTF();

            bais.reset(); bais.close();
            dis.close(); 
 } catch(Exception e) {}
 
 bais=null;
// Food restarts from the stored stage-start value.
comida=comida_inicial;
 
// Derived values follow the loaded ones, e.g. peta 2300 gives a marker at 46, horizonte 360 gives
// kerb segments of 60, zojo 68 gives a camera limit of 65.
indicador_peta = peta / 50;
posicion_indicador_idioma=idioma;
longitud_bordillo=horizonte/6;
limite_neg=zojo-3;
if (idioma<=4) { bocata2.frame=1;}
else           { bocata2.frame=2; }

// Store closed after reading; close errors are ignored.
try {
	rs.closeRecordStore();
}
catch(RecordStoreException e) {}
	
		          		        		                       
    }
    
    }
}
