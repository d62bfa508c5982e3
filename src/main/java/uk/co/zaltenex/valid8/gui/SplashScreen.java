/*
 * Builds a borderless, modal, white splash dialog centred on the screen, with five centred labels
 * filled from the message manager and the injected version. afterPropertiesSet creates the labels
 * and then calls draw, which sizes the dialog and stacks the labels in one column. draw uses the
 * labels, so they must exist before it runs. The dialog is then shown either on a timer through
 * showSplashTimed or until the mouse is released over it through showSplashAndWait.
 */
package uk.co.zaltenex.valid8.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.Version;

public class SplashScreen extends JDialog implements MessageManagerAware, InitializingBean {

	private static final long serialVersionUID = -1977403404410864283L;

	private static final String FONT = "v8.gui.font";
	private static final String COPYRIGHT = "v8.gui.copyright";
	private static final String TITLE = "v8.gui.title";
	private static final String LOGO = "v8.gui.logo";
	private static final String PROFILE = "v8.gui.profile";
	
	private MessageManager mMessageManager;
	
	@Autowired 
	@Qualifier("v8_version")
	private Version mVersion;

	/**
	 * Read only when afterPropertiesSet builds the profile label, so setProfile must be called
	 * before that to show anything but this default.
	 */
	private String mProfile = "unknown";
	private final Insets mInset = new Insets(1,1,1,1);
	private Font mFont;
	private JLabel mTitle;
	private JLabel mProfileDisplay;
	private JLabel mVer;
	private JLabel mLabel;
	private JLabel mCopyright;
	/**
	 * Passed to ModalCloser by showSplashTimed, and stays zero unless setDuration is called.
	 */
	private int mDuration;
	
	public void setDuration(int aDuration) {
		mDuration = aDuration;
	}

	private void draw(){
		
		this.setModal(true);
		this.setUndecorated(true);
		final JPanel content = (JPanel)this.getContentPane();
		content.setLayout( new GridBagLayout());
		content.setBackground(Color.white);

		int width = 280;
		int height = 280;
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// On a 1920 by 1080 screen the 280-pixel square lands at x = (1920 - 280) / 2 = 820 and y
		// = (1080 - 280) / 2 = 400, which centres it.
		int x = ( screen.width - width ) / 2;
		int y = ( screen.height - height ) / 2;

		this.setBounds( x, y, width, height );

		mCopyright.setFont(mFont);
		mTitle.setFont(mFont);
		
		int row = 0;
		content.add(mTitle, getConstraints(row++));
		content.add(mProfileDisplay, getConstraints(row++));
		content.add(mVer, getConstraints(row++));
		content.add(mLabel,getConstraints(row++));
		content.add(mCopyright,getConstraints(row++));

		content.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
		
	}
	
	private GridBagConstraints getConstraints(int aRow){
		// Every row gets weight 1 in both directions, so spare space is shared evenly between the
		// rows, and NONE keeps each label at its preferred size in the centre of its cell.
		return new GridBagConstraints(0,aRow,1,1,1d,1d,GridBagConstraints.CENTER,GridBagConstraints.NONE,mInset,0,0);
	}
	
	public void showSplashTimed(){
		// The closer has to start first, because setVisible(true) on a modal dialog does not
		// return until the dialog is hidden, so anything placed after it would run too late.
		ModalCloser closer = new ModalCloser(mDuration,this);
		closer.start();
		this.setVisible( true );
	}
	
	public void showSplashAndWait(){
		/*
		 * Dismiss the splash screen when the mouse is released over it.
		 */
		this.addMouseListener(new MouseListener(){
			@Override
			public void mouseClicked(MouseEvent aE) {
			}
			@Override
			public void mouseReleased(MouseEvent aE) {
				SplashScreen.this.dispose();
			}
			@Override
			public void mouseExited(MouseEvent aE) {
			}
			@Override
			public void mouseEntered(MouseEvent aE) {
			}
			@Override
			public void mousePressed(MouseEvent aE) {
			}
		
		});
		this.setVisible( true );
	}

	@Override
	public void setMessageManager(MessageManager aMessageManager) {
		mMessageManager = aMessageManager;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		// The font family comes from a message key, while the bold style and the 12-point size are
		// fixed here.
		mFont = new Font(mMessageManager.getMessage(FONT),Font.BOLD,12);
		mTitle = new JLabel(mMessageManager.getMessage(TITLE),SwingConstants.CENTER);
		mProfileDisplay = new JLabel(mMessageManager.getMessage(PROFILE,mProfile),SwingConstants.CENTER);
		mVer = new JLabel(mVersion.getVersion(),SwingConstants.CENTER);
		String logo = mMessageManager.getMessage(LOGO);
		// Class.getResource resolves the logo path relative to this class's package unless the
		// path starts with a slash.
		mLabel = new JLabel(new ImageIcon(this.getClass().getResource(logo)),SwingConstants.CENTER);
		mCopyright = new JLabel(mMessageManager.getMessage(COPYRIGHT),SwingConstants.CENTER);
		
		// draw reads every label created above, so this call must stay last.
		draw();
	}
	
	public void setProfile(String aProfile){
		mProfile = aProfile;
	}
	
}
