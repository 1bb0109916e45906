/*
 * Hosts the applet in a visible Frame and drives it through real event-thread calls, then checks
 * canvas fields and captured screen pixels. Buttons are pressed by dispatching ActionEvents
 * synchronously, and tests wait in multiples of LATENCIA so the Hilo thread can act. A display and
 * Robot screen capture are required.
 */
package melnenor;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BifurcacionAppletTest {
  BifurcacionApplet applet;
  MiCanvas canvas;
  Frame marco=new Frame();

  @Before
  public void abre() throws Exception {
    // HACE DE ANFITRION: DA WIDTH Y HEIGHT, Y UN PLANO ESTRECHO PARA QUE UN BARRIDO DURE POCO
    applet=new BifurcacionApplet() {
      public String getParameter(String nombre) { return nombre.equals("WIDTH") ? "130" : "220"; }
    };
    EventQueue.invokeAndWait(() -> {
      applet.init();
      marco.add(applet);
      marco.setSize(130, 220);
      marco.setVisible(true);
    });
    canvas=applet.canvas;
    // Tests touch the canvas only after wAncho has become positive.
    espera(() -> canvas.wAncho>0);
  }

  @After
  public void cierra() {
    // Ends Hilo's loop through its InterruptedException catch, whether it is waiting or sleeping.
    applet.hilo.interrupt();
    marco.dispose();
  }

  void espera(BooleanSupplier condicion) throws Exception {
    // Polls up to 200 times at 50 ms, about ten seconds, then asserts once more so that a timeout
    // fails the test.
    for (int i=0; i<200 && !condicion.getAsBoolean(); i++) Thread.sleep(50);
    assertTrue(condicion.getAsBoolean());
  }

  void pulsa(Button b) throws Exception {
    EventQueue.invokeAndWait(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, "")));
  }

  void empieza(String desde, String hasta) throws Exception {
    applet.textInicial.setText(desde);
    applet.textFinal.setText(hasta);
    pulsa(applet.btnEmpieza);
  }

  int puntosRojos() throws Exception {
    Toolkit.getDefaultToolkit().sync();
    BufferedImage imagen=new Robot().createScreenCapture(
        new Rectangle(canvas.getLocationOnScreen(), canvas.getSize()));
    int n=0;
    for (int x=0; x<imagen.getWidth(); x++)
      for (int y=0; y<imagen.getHeight(); y++)
        if ((imagen.getRGB(x, y) & 0xffffff)==0xff0000) n++;
    return n;
  }

  @Test
  public void empiezaDibujaYParaAlPasarHasta() throws Exception {
    assertTrue("el eje x se reparte desde el primer pintado", canvas.escalaX>0);
    empieza("0.7", "0.9");
    espera(() -> canvas.a>0.9);
    double a=canvas.a;
    // If a has not changed over five latencies, the sweep has stopped, at most one step da past
    // the end.
    Thread.sleep(5*canvas.LATENCIA);
    assertEquals(a, canvas.a, 0);
    assertTrue(a<=0.9+canvas.da+1e-9);
    assertTrue(puntosRojos()>0);
  }

  @Test
  public void rangoMaloSeleccionaElCampoYNoDibuja() throws Exception {
    // A start of 0.8 with an end of 0.6 is refused: the end field stays selected, a remains 0.5
    // and nothing red is drawn.
    empieza("0.8", "0.6");
    Thread.sleep(5*canvas.LATENCIA);
    assertEquals("0.6", applet.textFinal.getSelectedText());
    assertEquals(0.5, canvas.a, 0);
    assertEquals(0, puntosRojos());
  }

  @Test
  public void pausaParaYContinuaSigue() throws Exception {
    empieza("0.5", "1.0");
    espera(() -> canvas.a>0.5+2*canvas.da);
    pulsa(applet.btnPausa);
    // Two latencies let a move already under way finish before a is sampled.
    Thread.sleep(2*canvas.LATENCIA);
    double a=canvas.a;
    Thread.sleep(5*canvas.LATENCIA);
    assertEquals(a, canvas.a, 0);
    assertEquals("Continua", applet.btnPausa.getLabel());
    pulsa(applet.btnPausa);
    espera(() -> canvas.a>a+2*canvas.da);
  }

  @Test
  public void pasoDibujaUnaColumnaYQuedaEnPausa() throws Exception {
    empieza("0.5", "1.0");
    pulsa(applet.btnPausa);
    Thread.sleep(2*canvas.LATENCIA);
    double a=canvas.a;
    pulsa(applet.btnPaso);
    Thread.sleep(5*canvas.LATENCIA);
    // A single step adds exactly one da and leaves the button labelled Continua.
    assertEquals(a+canvas.da, canvas.a, 1e-12);
    assertEquals("Continua", applet.btnPausa.getLabel());
  }

  @Test
  public void campoNoRealGuardaElFoco() throws Exception {
    KeyboardFocusManager foco=KeyboardFocusManager.getCurrentKeyboardFocusManager();
    applet.textInicial.setText("abc");
    applet.textInicial.requestFocus();
    espera(() -> foco.getFocusOwner()==applet.textInicial);
    applet.textFinal.requestFocus();
    // ValidaDouble should pull focus back because abc is not a number.
    Thread.sleep(500);
    assertSame(applet.textInicial, foco.getFocusOwner());
    assertEquals("abc", applet.textInicial.getSelectedText());
  }
}
