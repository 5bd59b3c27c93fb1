package org.d2002.util.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.rmi.server.UID;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;

import org.d2002.util.Activator;

public class Misc
{

	public static final String newline = System.getProperty("line.separator");

	public static final int BS_64K = 65536;
	public static final int BS_1K = 1024;

	public static InetAddress getInetAddressByName(String name)
	{
		try
		{
			return InetAddress.getByName(name);
		} catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	// ----------------------------------------------------------------------
	/**
	 * Compare 2 objects even if null
	 * 
	 * @param o1
	 *            object 1
	 * @param o2
	 *            object 2
	 * @return true if equals
	 */
	public static boolean equalsNz(Object o1, Object o2)
	{
		if (o1 == null)
		{
			if (o2 == null)
				return true;
			else
				return false;
		} else
			return o1.equals(o2);
	}

	/**
	 * Return nullstr if str is null
	 * 
	 * @param str
	 * @param nullstr
	 * @return
	 */
	public static String Nz(String str, String nullstr)
	{
		if (str == null)
			return nullstr;
		else
			return str;
	}

	public static <T> T Nz(T str, T nullstr)
	{
		if (str == null)
			return nullstr;
		else
			return str;
	}

	public static String Nz(String str)
	{
		if (str == null)
			return "<null>";
		else
			return str;
	}

	/**
	 * Get the Most Significant byte of a word
	 * 
	 * @param value
	 *            word
	 * @return MSB
	 */
	public static int MSB(long value)
	{
		// Takes bits 8..15. For 0x123456 this gives 0x34; LSB gives 0x56 and USB gives 0x12.
		return (int) ((value >> 8) & 0xff);
	}

	/**
	 * Get the Less Significant byte of a word
	 * 
	 * @param value
	 *            word
	 * @return LSB
	 */
	public static int LSB(long value)
	{
		return (int) ((value) & 0xff);
	}

	/**
	 * Get the Unsignificant byte of a word
	 * 
	 * @param value
	 *            word
	 * @return USB
	 */
	public static int USB(long value)
	{
		return (int) ((value >> 16) & 0xff);
	}

	// ----------------------------------------------------------------------
	/**
	 * Shows a component in a JDialog
	 * 
	 * @param title
	 *            Dialog title
	 * @param modal
	 *            is the dialog modal?
	 * @param comp
	 *            component to show in the dialog
	 */
	public static JDialog showInDialog(String title, boolean modal, final JComponent comp, JButton... buttons)
	{
		return showInDialog(title, null, modal, comp, buttons);
	}

	/**
	 * Shows a component in a JDialog
	 * 
	 * @param title
	 *            Dialog title
	 * @param modal
	 *            is the dialog modal?
	 * @param comp
	 *            component to show in the dialog
	 */
	public static JDialog showInDialog(String title, Image picIcon, boolean modal, final JComponent comp, JButton... buttons)
	{
		final JDialog dlg = new JDialog();

		dlg.setTitle(title);
		dlg.setModal(modal);
		dlg.setIconImage(picIcon);

		// create the content of the dialog
		dlg.setLayout(new BorderLayout());

		// Closing the window releases the dialog, which then fires windowClosed and disposes the
		// component.
		dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		// dispose all private resources
		dlg.addWindowListener(new WindowListener()
		{

			public void windowOpened(WindowEvent e)
			{
			}

			public void windowClosing(WindowEvent e)
			{
			}

			public void windowClosed(WindowEvent e)
			{
				// Calls a dispose method of the shown component, if it has one, once the dialog
				// has closed.
				Classes.invokePrivateMethodNoException(false, comp, "dispose");
			}

			public void windowIconified(WindowEvent e)
			{
			}

			public void windowDeiconified(WindowEvent e)
			{
			}

			public void windowActivated(WindowEvent e)
			{
			}

			public void windowDeactivated(WindowEvent e)
			{
			}
		});

		// scroll pane for component
		JScrollPane scroll = new JScrollPane(comp);

		// pack the component with borders
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(scroll, null);
		dlg.getContentPane().add(panel, null);

		// create the panel of buttons
		panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		panel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));

		// add a close button
		JButton button = new JButton("Close");
		button.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				dlg.dispose();
			}
		});
		panel.add(button);

		for (JButton extraButton : buttons)
		{
			panel.add(extraButton);
		}

		dlg.getContentPane().add(panel, BorderLayout.SOUTH);

		// pack the dialog
		dlg.pack();

		// Center the window
		Misc.centerWindow(dlg);

		return dlg;
	}

	/**
	 * Center the window on the screen
	 * 
	 * @param w
	 *            Window
	 */
	public static void centerWindow(Window w)
	{
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension windowSize = w.getSize();

		// Clamps to the screen so an oversized window is placed at 0 rather than at a negative
		// position.
		if (windowSize.height > screenSize.height)
			windowSize.height = screenSize.height;
		if (windowSize.width > screenSize.width)
			windowSize.width = screenSize.width;

		w.setLocation((screenSize.width - windowSize.width) / 2, (screenSize.height - windowSize.height) / 2);
	}

	// ----------------------------------------------------------------------
	/**
	 * Compare 2 arrays of objects
	 * 
	 * @param o1
	 *            object 1
	 * @param o2
	 *            object 2
	 * @return true if they are the same
	 */
	public static boolean compareArray(byte[] o1, byte[] o2)
	{
		// Neither array may be null. Two empty arrays compare equal.
		if (o1.length != o2.length)
			return false;
		for (int i = 0; i < o1.length; i++)
			if (o1[i] != o2[i])
				return false;

		return true;
	}

	/**
	 * Compare 2 arrays of objects with a mask
	 * 
	 * @param o1
	 *            first byte array (data)
	 * @param o2
	 *            second byte array (data)
	 * @param mask
	 *            mask array (o1 o2 and o3 must have te same size)
	 * @return true if the arrays are identical
	 */
	public static boolean compareArray(byte[] o1, byte[] o2, byte[] mask)
	{
		// Only the first mask.length elements are compared, so longer arrays are accepted and
		// their tails are ignored. A shorter data array returns false instead of failing on the
		// index.
		if (o1.length < mask.length)
			return false;
		if (o2.length < mask.length)
			return false;

		for (int i = 0; i < mask.length; i++)
			if ((o1[i] & mask[i]) != (o2[i] & mask[i]))
				return false;

		return true;
	}

	/**
	 * Compare 2 arrays of objects with a mask
	 * 
	 * @param o1
	 *            first byte array (data)
	 * @param o2
	 *            second byte array (data)
	 * @param mask
	 *            mask array (o1 o2 and o3 must have te same size)
	 * @return true if the arrays are identical
	 */
	public static boolean compareArray(int[] o1, int[] o2, int[] mask)
	{
		if (o1.length < mask.length)
			return false;
		if (o2.length < mask.length)
			return false;

		for (int i = 0; i < mask.length; i++)
			if ((o1[i] & mask[i]) != (o2[i] & mask[i]))
				return false;

		return true;
	}

	/**
	 * Compare 2 arrays of ints
	 * 
	 * @param o1
	 *            first array (data)
	 * @param o2
	 *            second array (data)
	 * @return true if the arrays are identical
	 */
	public static boolean compareArray(int[] o1, int[] o2)
	{
		// A null o2 passes this length check and then fails on the first element access unless o1
		// is empty. A null o1 always fails here.
		if (o2 != null && o1.length != o2.length)
			return false;

		for (int i = 0; i < o1.length; i++)
			if (o1[i] != o2[i])
				return false;

		return true;
	}

	/**
	 * Copy an array while changing its class type
	 * 
	 * @param <T>
	 * @param array
	 * @param typedArray
	 * @return
	 */
	public static <T> T[] castArray(Object[] array, Class<? extends T[]> typedArray)
	{
		return Arrays.copyOf(array, array.length, typedArray);
	}

	public static boolean Bit(long data, int bit)
	{
		// The shift is evaluated on an int before widening to long, so the shift distance is taken
		// modulo 32 and bits 32..63 of data are never reached. For bit 31 the int mask is negative
		// and widens with all upper bits set, so the test then needs all of bits 31..63.
		long mask = (1 << bit);
		if ((data & mask) == mask)
			return true;
		else
			return false;
	}

	public static int Bit2(long data, int bit)
	{
		// Same int shift as Bit: only bits 0..31 can be addressed, and bit 31 widens to a mask
		// with bits 31..63 set.
		long mask = (1 << bit);
		if ((data & mask) == mask)
			return 1;
		else
			return 0;
	}

	public static int ModifiyBits(int data, int value, int mask)
	{
		// Only the bits set in mask are taken from value; all other bits keep their state from
		// data. For data 0xF0, value 0x0A and mask 0x0F the result is 0xFA.
		value = (value & mask);
		data = (data & ~mask);
		return data | value;
	}

	public static long SetBit(long data, int bit, boolean value)
	{
		// The mask is built as an int, so only bits 0..31 can be set or cleared, and bit 31 widens
		// to cover bits 31..63 as well.
		long mask = (1 << bit);
		if (value)
			return (data | mask);
		else
		{
			data = (data & ~mask);
			return data;
		}
	}

	public static long ToogleBit(long data, int bit)
	{
		// The int mask widens when xored with the long, so bit 31 flips bits 31..63 together.
		int mask = (1 << bit);
		data = (data ^ mask);
		return data;
	}

	public static int ToogleBit(int data, int bit)
	{
		int mask = (1 << bit);
		data = (data ^ mask);
		return data;
	}

	/**
	 * Get a system color. Colors can be the default Swing or AWT colors
	 * 
	 * @param color
	 *            string representing the color
	 * @return color
	 */
	public static Color getSystemColor(String color)
	{
		// awt colors
		if (color.equalsIgnoreCase("white"))
			return java.awt.Color.white;
		if (color.equalsIgnoreCase("lightGray"))
			return java.awt.Color.lightGray;
		if (color.equalsIgnoreCase("gray"))
			return java.awt.Color.gray;
		if (color.equalsIgnoreCase("darkGray"))
			return java.awt.Color.darkGray;
		if (color.equalsIgnoreCase("black"))
			return java.awt.Color.black;
		if (color.equalsIgnoreCase("red"))
			return java.awt.Color.red;
		if (color.equalsIgnoreCase("pink"))
			return java.awt.Color.pink;
		if (color.equalsIgnoreCase("orange"))
			return java.awt.Color.orange;
		if (color.equalsIgnoreCase("yellow"))
			return java.awt.Color.yellow;
		if (color.equalsIgnoreCase("green"))
			return java.awt.Color.green;
		if (color.equalsIgnoreCase("magenta"))
			return java.awt.Color.magenta;
		if (color.equalsIgnoreCase("cyan"))
			return java.awt.Color.cyan;
		if (color.equalsIgnoreCase("blue"))
			return java.awt.Color.blue;

		// default UIManager colors
		java.awt.Color colorUI = UIManager.getColor(color);
		if (colorUI == null)
			colorUI = java.awt.Color.decode(color);

		return colorUI;
	}

	public static URL makeURL(String url)
	{
		try
		{
			URL finalUrl = new URL(fixURI(url));

			// The round trip through URI rejects characters fixURI did not encode; any failure is
			// logged and null is returned.
			return finalUrl.toURI().toURL();

		} catch (Exception e)
		{
			Activator.logger.warn("Unable to encode URL" + url, e);
		}
		return null;
	}

	/*
	 * Encodes spaces and some special characters of the URI and converts "\"
	 * to "/"
	 */
	public static String fixURI(String uri)
	{
		// Spaces at both ends are removed before the inner spaces are encoded as %20.
		uri = uri.trim();
		char[] ch = uri.toCharArray();
		StringBuffer sb = new StringBuffer(uri.length());
		for (int i = 0; i < ch.length; i++)
		{
			char c = ch[i];
			switch (c)
			{
			case ' ':
				sb.append("%20");
				break;

			case '\\':
				sb.append('/');
				break;
			case '"':
				sb.append("%22");
				break; // Quotation Mark
			case '{':
				sb.append("%7b");
				break;
			case '}':
				sb.append("%7d");
				break;
			case '|':
				sb.append("%7c");
				break;
			case '^':
				sb.append("%5e");
				break;

			default:
				sb.append(c);
			}
		}
		uri = sb.toString();
		return uri;
	}

	public static URL makeFileURL(String file)
	{
		try
		{
			File f = new File(file);
			URI uri = f.toURI();
			URL result = uri.toURL();
			return result;

		} catch (Exception e)
		{
			Activator.logger.warn("Unable to encode file url " + file, e);
		}
		return null;

	}

	public static int copyURL(URL src, URL dest, boolean overwrite) throws Exception
	{
		return copyURL(src, dest, overwrite, 0);
	}

	/*
	 * Copy an URL resources to a file. Return 1 if the file was copied, 0 if
	 * it already exists and must not be overwritten
	 */
	public static int copyURL(URL src, URL dest, boolean overwrite, int bufferSize) throws Exception
	{

		// The existence check and the write below both convert dest through toURI. Both assume
		// dest is a file URL.
		File destFile = new File(dest.toURI());
		// Returns 0 without opening the source when the target exists and overwrite is false.
		if (destFile.exists() && (overwrite == false))
			return 0;

		long ts = System.currentTimeMillis();
		InputStream in = src.openStream();
		System.out.println("Copy url: " + src);
		System.out.println("to url: " + dest);

		if (src.getProtocol().equalsIgnoreCase("jar"))
		{
			bufferSize = 0;
		}

		destFile = new File(dest.toURI());
		// Creates any missing parent folders so the FileOutputStream can open the target.
		destFile.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(destFile);

		// The buffer is sized before bufferSize is reset to 0 just below, so the byte-by-byte
		// branch always runs and the chunked branch is never reached. The jar check above has no
		// further effect on the copy.
		byte[] buffer = new byte[bufferSize];
		int len = 0;
		int total = 0;
		bufferSize = 0;

		if (bufferSize == 0)
		{
			int oneChar;
			while ((oneChar = in.read()) != -1)
			{
				out.write(oneChar);
				total++;
				// Prints progress every 65536 bytes copied.
				if ((total % 65536) == 0)
				{
					System.out.println(total);
				}
			}
		} else
		{
			int size = src.openConnection().getContentLength();
			System.out.println("size: " + size);

			while (total < size)
			{
				int av = in.available();
				if (av == 0)
					continue;

				len = Math.min(bufferSize, in.available());

				total += len;
				in.read(buffer, 0, len);
				out.write(buffer, 0, len);

				System.out.println(total + " out of " + size);
			}
		}

		System.out.println("size: " + total);
		System.out.println("duration (ms): " + (System.currentTimeMillis() - ts));

		out.close();
		return 1;
	}

	/*
	 * Copy a file from src to dest. The contents will be replaced if the dest
	 * file already exists.
	 */
	public static void copyFile(File source, File target) throws IOException
	{
		copyFile(source, target, 65536);
	}

	public static void copyFile(File source, File target, int bufferSize) throws IOException
	{
		// For a folder the same buffer size is applied to every file below it, recursing through
		// all subfolders.
		if (source.isDirectory())
		{
			target.mkdirs();
			String[] list = source.list();
			for (int i = 0; i < list.length; i++)
			{
				copyFile(new File(source, list[i]), new File(target, list[i]), bufferSize);
			}
			return;
		}

		FileInputStream fin = new FileInputStream(source);
		FileOutputStream fout = new FileOutputStream(target);
		byte[] buffer = new byte[bufferSize];

		int len = 0;
		// Each pass reads at most what available() reports and the loop ends on the first pass
		// shorter than the buffer. A stream that reports fewer bytes than it still holds ends the
		// copy early.
		do
		{
			len = (int) fin.available();
			if (len > bufferSize)
				len = bufferSize;
			// The number of bytes actually read is not used; the write always uses len.
			fin.read(buffer, 0, len);
			fout.write(buffer, 0, len);
		} while (len == bufferSize);
		fin.close();
		fout.close();
	}

	public static void deleteFile(File file, boolean throwException) throws Exception
	{
		// Children are deleted first because File.delete cannot remove a non-empty folder.
		if (file.isDirectory())
		{
			String[] children = file.list();
			for (int i = 0; i < children.length; i++)
			{
				deleteFile(new File(file, children[i]), throwException);
			}
		}

		// A failed delete either throws or only prints, depending on throwException; the recursion
		// carries on for the other children in the printing case.
		if (file.delete() == false)
		{
			if (throwException)
				throw new Exception("Unable to delete file " + file);
			else
				System.out.println("Unable to delete file " + file);
		}
	}

	/**
	 * Get the associated annotation of a class, this via the class when hte
	 * annotation was found or via one of its ancestors
	 * 
	 * @param clazz
	 *            class to inspect
	 * @param annotationClass
	 *            annotatino to find
	 * @return the annotation or null if not find in the inheritance line
	 */
	public static Annotation getInheritedAnnotation(Class clazz, Class annotationClass)
	{
		if (clazz.isAnnotationPresent(annotationClass))
			return clazz.getAnnotation(annotationClass);
		else
		{
			if (clazz.getSuperclass() != null)
				return getInheritedAnnotation(clazz.getSuperclass(), annotationClass);
		}
		return null;
	}

	/**
	 * Get a new generated UID as a string, without the ':' and '-' characters
	 * 
	 * @return a new ID
	 */
	public static String getNewUID()
	{
		// The UID string contains ':' and '-' separators; removing them leaves a string of hex
		// digits.
		return new UID().toString().replace(":", "").replace("-", "");
	}

	/**
	 * Transform an InputStream into a String. Avoid using it on large stream
	 * 
	 * @param in
	 *            the data to convert
	 * @return the Stream converted to String
	 * @throws IOException
	 */
	public static String toString(InputStream in) throws IOException
	{
		// All bytes are collected first and decoded once with the default charset, so a
		// multi-byte character split across two reads stays whole.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copyStream(in, out);
		return out.toString();
	}

	/**
	 * Transform a vector of objects in a array of string via a toString method
	 * 
	 * @param objs
	 *            the objects to convert in String
	 * @return an array of strings
	 */
	public static String[] toString(Object[] objs)
	{
		String[] strs = new String[objs.length];
		for (int i = 0; i < objs.length; i++)
			strs[i] = objs[i].toString();
		return strs;
	}

	/**
	 * Convert a list of string in a semi colon separated string
	 * 
	 * @param strings
	 *            array of strings
	 * @return the strings separated by ';'
	 */
	public static String toString(String[] strings)
	{
		String result = "";

		for (String s : strings)
		{
			result += s + ";";
		}
		return result;
	}

	/**
	 * Convert a collection in a semi colon separated string via the toString()
	 * method
	 * 
	 * @param col
	 *            collection of objects
	 * @return the strings separated by ';'
	 */
	public static String toString(Collection col)
	{
		String result = "";

		for (Object o : col)
		{
			result += o.toString() + ";";
		}
		return result;
	}

	/**
	 * Transform the stacktrace of an exception to a string
	 * 
	 * @param e
	 * @return
	 */
	public static String toString(Throwable e)
	{
		StringWriter sw = new StringWriter();
		e.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	/**
	 * A single SimpleDateFormat is shared by toString(Date) and fromString; the instance is not
	 * synchronized, so concurrent calls share its state.
	 */
	private static final SimpleDateFormat formatter = new SimpleDateFormat("dd MMMMM yyyy hh:mm:ss.SSS z aaa");

	static
	{
		// Formatting and parsing both happen in GMT, whatever the local time zone is.
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
	}

	/**
	 * Transform a date to a String (GMT)
	 * 
	 * @param date
	 *            Date to convert
	 * @return Date as a String
	 */
	public static String toString(Date date)
	{
		return formatter.format(date);
	}

	/**
	 * Create a date Object from a string (GMT)
	 * 
	 * @param date
	 *            string containing a date (in the format "dd MMMMM yyyy hh:mm:ss.SSS z aaa")
	 * @return the date
	 */
	public static Date fromString(String date)
	{
		try
		{
			// A string that does not match the pattern logs a warning and returns the current
			// time, so callers cannot tell a bad input from a real date.
			return formatter.parse(date);
		} catch (Exception e)
		{
			// only a warning is logged, no exception is thrown
			Activator.logger.warn(e);
			// return a default date
			return new java.util.Date();
		}
	}

	/**
	 * Quote characters toggle a quoted state and are kept in the word, so separators inside quotes
	 * do not split. With separator ',' and quote '"', a,"b,c",d gives a, "b,c" and d.
	 */
	static String[] split(String sentence, char separator, char quote)
	{

		ArrayList<String> words = new ArrayList<String>();
		String currentWord = "";
		boolean insideQuote = false;

		for (int i = 0; i < sentence.length(); i++)
		{
			char currentChar = sentence.charAt(i);
			if (currentChar == quote)
			{
				insideQuote = !insideQuote;
				currentWord += currentChar;
			} else if (currentChar == separator && !insideQuote)
			{
				words.add(currentWord);
				currentWord = "";
			} else
			{
				currentWord += currentChar;
			}
		}
		// A trailing separator adds no empty last word, but consecutive separators give empty
		// words in between.
		if (currentWord.length() > 0)
		{
			words.add(currentWord);
		}
		return words.toArray(new String[] {});

	}

	public static String leftstring(int len, String string)
	{
		if (string.length() <= len)
			return string;
		return string.substring(0, len);
	}

	/**
	 * Convert an array to a string separated by the <code>token</code>
	 * parameter, ie: join('|',["hello", "world"]=>"hello|world"
	 * 
	 * @param token
	 *            char to use to separate the join the elements
	 * @param strings
	 *            the array containing the elements to join together
	 * @return The string
	 */
	public static String join(String token, String[] strings)
	{
		// check for the empty string case
		if (strings.length == 0)
			return "";

		// join them all together
		StringBuffer sb = new StringBuffer();
		for (int x = 0; x < strings.length - 1; x++)
		{
			sb.append(strings[x]);
			sb.append(token);
		}
		sb.append(strings[strings.length - 1]);
		return sb.toString();
	}

	/**
	 * Convert an array to a string separated by the <code>token</code>
	 * parameter, ie: join('|',[1.0, 2.0]=>"1.0|2.0"
	 * 
	 * @param token
	 *            char to use to separate the join the elements
	 * @param doubles
	 *            the array containing the elements to join together
	 * @return The string
	 */
	public static String join(String token, double[] doubles)
	{
		// check for the empty string case
		if (doubles.length == 0)
			return "";

		// join them all together
		StringBuffer sb = new StringBuffer();
		for (int x = 0; x < doubles.length - 1; x++)
		{
			sb.append(doubles[x]);
			sb.append(token);
		}
		sb.append(doubles[doubles.length - 1]);
		return sb.toString();
	}

	/**
	 * Convert an array to a string separated by the <code>token</code>
	 * parameter, ie: join('|',["hello", "world"]=>"hello|world"
	 * 
	 * @param token
	 *            char to use to separate the join the elements
	 * @param objects
	 *            the array containing the elements to join together
	 * @return The string
	 */
	public static String join(String token, Object[] objects)
	{
		// check for the empty string case
		if (objects.length == 0)
			return "";

		// join them all together
		StringBuffer sb = new StringBuffer();
		for (int x = 0; x < objects.length - 1; x++)
		{
			sb.append(objects[x].toString());
			sb.append(token);
		}
		// The last element is appended without toString, so a null last element prints as "null"
		// while a null in any other position throws.
		sb.append(objects[objects.length - 1]);
		return sb.toString();
	}

	public static String joinDiscardNull(String token, String[] strings)
	{
		// check for the empty string case
		if (strings.length == 0)
			return "";

		// join them all together
		StringBuffer sb = new StringBuffer();
		for (int x = 0; x < strings.length; x++)
		{
			if (strings[x] != null)
			{
				sb.append(strings[x]);
				sb.append(token);
			}
		}
		// remove the trailing token
		if (sb.length() > 0)
			sb.setLength(sb.length() - String.valueOf(token).length());
		return sb.toString();
	}

	/*
	 * Stores the max width and height of a list of dimensions in the first one
	 */
	public static void max(Dimension... dimensions)
	{
		// The first dimension is changed in place to hold the largest width and height; at least
		// one argument is required.
		Dimension d0 = dimensions[0];
		for (int i = 1; i < dimensions.length; i++)
		{
			if (dimensions[i].width > d0.width)
				d0.width = dimensions[i].width;

			if (dimensions[i].height > d0.height)
				d0.height = dimensions[i].height;
		}
	}

	public static SimpleAttributeSet createSimpleAttributeSet(Color color, boolean bold, boolean italic)
	{
		SimpleAttributeSet as = new SimpleAttributeSet();
		StyleConstants.setForeground(as, color);
		StyleConstants.setBold(as, bold);
		StyleConstants.setItalic(as, italic);
		return as;
	}

	public static class JDialogWithProperties extends JDialog
	{
		private Properties properties = null;

		public JDialogWithProperties(Frame owner, String title, boolean modal, String properties) throws HeadlessException
		{
			super(owner, title, modal);
			this.properties = new Properties(properties);
		}

		public Properties getProperties()
		{
			return properties;
		}

		public String getResult()
		{
			return properties.getProperty(Misc.RESULT);
		}
	}

	public static final String RESULT = "Result";
	public static final String OK = "Ok";
	public static final String CANCEL = "Cancel";
	public static final String BUTTONS = "Buttons";

	/**
	 * Create a panel in a window, the panel must implement at least a
	 * .dispose() method
	 * 
	 * @param panel
	 * @param title
	 * @return
	 */
	public static JDialogWithProperties createJDialog(final Component panel, String title, boolean modal)
	{
		return Misc.createJDialog(panel, title, modal, "");
	}

	public static JDialogWithProperties createJDialog(final Component panel, String title, boolean modal, String properties)
	{
		// create the properties
		final JDialogWithProperties dlg = new Misc.JDialogWithProperties(null, title, modal, properties);

		dlg.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				try
				{
					// Only a public dispose method is found by getMethod; a component without one
					// is left alone.
					Method mt = panel.getClass().getMethod("dispose");
					mt.invoke(panel);
				} catch (NoSuchMethodException e1)
				{
					// in that case we don't try to dispose the window
				} catch (Exception e2)
				{
					e2.printStackTrace();
				}
			}
		});

		buildContainer(dlg, dlg.getProperties(), panel);

		dlg.pack();
		Misc.centerWindow(dlg);

		dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		return dlg;
	}

	public static class JFrameWithProperties extends JFrame
	{
		private Properties properties = null;

		public JFrameWithProperties(String title, String properties) throws HeadlessException
		{
			super(title);
			this.properties = new Properties(properties);
		}

		public Properties getProperties()
		{
			return properties;
		}
	}

	/**
	 * Create a panel in a window, the panel must implement at least a
	 * .dispose() method
	 * 
	 * @param panel
	 * @param title
	 * @return
	 */
	public static JFrameWithProperties createJFrame(final Component panel, String title)
	{
		return createJFrame(panel, title, "");
	}

	public static JFrameWithProperties createJFrame(final Component panel, String title, String properties)
	{
		// create the properties
		final JFrameWithProperties dlg = new JFrameWithProperties(title, properties);

		dlg.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				try
				{
					Method mt = panel.getClass().getMethod("dispose");
					mt.invoke(panel);
				} catch (Exception e1)
				{
					// in that case we don't try to dispose the window
				}
			}
		});

		buildContainer(dlg, dlg.getProperties(), panel);

		dlg.pack();
		Misc.centerWindow(dlg);

		dlg.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		return dlg;
	}

	private static void buildContainer(final Window window, final Properties properties, final Component panel)
	{
		window.setLayout(new BorderLayout());
		window.add(panel, BorderLayout.CENTER);

		JPanel jPanelButton = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		ActionListener actionListener = new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				if (e.getSource() instanceof JButton)
				{
					JButton jButton = (JButton) e.getSource();
					// The clicked button's name becomes the Result property: the raw label for
					// entries from Buttons, or Ok and Cancel for the standard buttons.
					properties.setProperty(RESULT, jButton.getName());
					window.dispose();
				}
			}
		};

		// Buttons is a '|' separated list; empty entries are skipped, so an unset property adds no
		// buttons.
		for (String button : properties.getProperty(BUTTONS, "").split("\\|"))
		{
			if (button.length() > 0)
			{
				JButton jButton = new JButton(button);
				jButton.setName(button);
				jButton.addActionListener(actionListener);
				jPanelButton.add(jButton);
			}
		}

		if (properties.getPropertyBoolean(OK, false))
		{
			JButton jButton = new JButton("OK");
			jButton.setName(OK);
			jButton.addActionListener(actionListener);
			jPanelButton.add(jButton);
		}

		if (properties.getPropertyBoolean(CANCEL, false))
		{
			JButton jButton = new JButton("Cancel");
			jButton.setName(CANCEL);
			jButton.addActionListener(actionListener);
			jPanelButton.add(jButton);
		}

		// The button row is added only when at least one button exists.
		if (jPanelButton.getComponentCount() > 0)
			window.add(jPanelButton, BorderLayout.SOUTH);
	}

	/**
	 * Compute the page color based on the text color
	 * 
	 * @param color
	 * @return
	 */
	public static Color getPageColor(Color color)
	{
		// The page color is a darker shade of the given color.
		return color.darker();
	}

	public static Color getPageColor(String color)
	{
		return getPageColor(getSystemColor(color));
	}

	/**
	 * Compute the text color based on the page color
	 * 
	 * @param color
	 * @return
	 */
	public static Color getTextColor(Color color)
	{
		// Moves each channel 224/255 of the way toward white.
		return getBrighterColor(color, 224);
	}

	public static Color getTextColor(String color)
	{
		return getTextColor(getSystemColor(color));
	}

	public static Color getBrighterColor(Color color, int ratio)
	{

		return new Color(getBrighterColor(color.getRed(), ratio), getBrighterColor(color.getGreen(), ratio), getBrighterColor(color.getBlue(),
				ratio));
	}

	private static int getBrighterColor(int color, int ratio)
	{
		// Both inputs are masked to 0..255 first, so the formula can never leave that range and
		// new Color never rejects the result.
		color = color & 0xff;
		ratio = ratio & 0xff;

		// Blends each channel toward 255 by the ratio: result = 255 - (255 - c) * (255 - r) / 255.
		// For c = 100 and r = 224: 255 - 155 * 31 / 255 = 255 - 18 = 237. Ratio 0 keeps the
		// channel, ratio 255 gives white.
		return 0xff - (((0xff - color) * (0xff - ratio)) / 0xff);

	}

	public static boolean waitTimeout(long timeout)
	{
		Object lock = new Object();
		try
		{
			synchronized (lock)
			{
				// Nothing ever notifies this private lock, so the wait always runs for the full
				// timeout unless the thread is interrupted. A timeout of 0 waits with no time
				// limit.
				lock.wait(timeout);
			}
			// True means the wait ended normally; an interrupt or any other throwable yields
			// false.
			return true;
		} catch (Throwable e)
		{
			return false;
		}
	}

	private static long waitAtLeastTS = 0;

	public static void waitAtLeastStart()
	{
		waitAtLeastTS = System.currentTimeMillis();
	}

	public static boolean waitAtLeast(long timeout)
	{
		// The field is overwritten with the elapsed time, so a second call without
		// waitAtLeastStart measures from an elapsed value rather than a timestamp. The field is
		// static and shared by every caller and thread.
		waitAtLeastTS = System.currentTimeMillis() - waitAtLeastTS;
		// Sleeps only for the part of the timeout not yet spent. For a timeout of 500 ms with 120
		// ms elapsed it waits 380 ms; with 600 ms elapsed it returns at once.
		if (waitAtLeastTS < timeout)
			return waitTimeout(timeout - waitAtLeastTS);
		else
			return true;
	}

	public static void colorTest(Component comp, Color color)
	{
		JComponent jcomp = (JComponent) comp;
		jcomp.setOpaque(true);
		jcomp.setBackground(color);
	}

	/**
	 * Copy a directory from one place to another, if the directory does not
	 * exist it will be created automatically. Likewise, if the file already
	 * exists it will be overwritten
	 * 
	 * @param srcPath
	 *            Source directory
	 * @param dstPath
	 *            Destination directory
	 */
	public static void copyDirectory(File srcPath, File dstPath) throws IOException
	{
		if (srcPath.isDirectory())
		{
			String files[] = srcPath.list();
			for (int i = 0; i < files.length; i++)
			{
				copyDirectory(new File(srcPath, files[i]), new File(dstPath, files[i]));
			}
		} else
		{
			if (srcPath.exists())
			{
				// Parent folders of the target are created for each file, so dstPath need not
				// exist beforehand.
				dstPath.getParentFile().mkdirs();
				InputStream in = new FileInputStream(srcPath);
				OutputStream out = new FileOutputStream(dstPath);

				byte[] buf = new byte[1024];
				int len;
				// Loops until read returns 0 or -1, copying the file in 1 KB chunks.
				while ((len = in.read(buf)) > 0)
				{
					out.write(buf, 0, len);
				}
				in.close();
				out.close();
			} else
			{
				System.out.println("File or directory does not exist.");
			}
		}
	}

	public static void moveDirectory(File srcPath, File dstPath) throws IOException
	{
		if (srcPath.isDirectory())
		{
			String files[] = srcPath.list();
			for (int i = 0; i < files.length; i++)
			{
				moveDirectory(new File(srcPath, files[i]), new File(dstPath, files[i]));
			}
		} else
		{
			if (srcPath.exists())
			{
				dstPath.getParentFile().mkdirs();
				// When renameTo fails, for example across filesystems, the file is copied instead.
				if (!srcPath.renameTo(dstPath))
					copyDirectory(srcPath, dstPath);
			} else
			{
				Activator.logger.info("File or directory does not exist " + srcPath.getPath());
			}
		}
		// Runs for files and folders alike: after a folder's children have been moved, the
		// now-empty source folder is removed. After a successful rename of a file the source no
		// longer exists.
		srcPath.delete();
	}

	/**
	 * Returns the preferred size on the one axis, by forcing the component on
	 * the other. For example, to find the height of a component with a
	 * specified width, the second invoking parameter must be "true". To find
	 * the width of a component with a given height, the second invoking
	 * parameter must be "false".
	 * 
	 * @param html
	 *            Html content to be shown on the component
	 * @param width
	 *            Forced component dimension
	 * @param prefSize
	 *            Forcing
	 */
	public static Dimension getPreferredSize(String html, boolean width, int prefSize)
	{

		// create a dummy JLabel, it will create the 'support' View
		JLabel resizer = new JLabel();
		resizer.setText(html);

		// store preferred size of the component
		float w, h;

		// get the BasicHTML View from the component client properties
		View view = (View) resizer.getClientProperty(BasicHTML.propertyKey);
		// Fixes one axis to prefSize and leaves the other at 0 so the HTML view lays out against
		// the fixed axis. The text must be HTML, otherwise no view is set and this line fails on
		// null.
		view.setSize((width ? prefSize : 0), (width ? 0 : prefSize));
		w = view.getPreferredSpan(View.X_AXIS);
		h = view.getPreferredSpan(View.Y_AXIS);

		// Spans are rounded up so the text is never cut by a fraction of a pixel.
		return new Dimension((int) Math.ceil(w), (int) Math.ceil(h));
	}

	public static void setHtmlLabelPreferredSize(JLabel jLabel, boolean width, int prefSize)
	{
		jLabel.setPreferredSize(Misc.getPreferredSize(jLabel.getText(), width, prefSize));
	}

	/**
	 * Place a String on the system clipboard
	 * 
	 * @param data
	 *            The string asked to be stored in the clipboard
	 */
	public static void copyToClipboard(final String data)
	{
		StringSelection ssel = new StringSelection(data);
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ssel, ssel);

	}

	/**
	 * Gets a string from the clipboard
	 * 
	 * @return The string in the clipboard
	 */
	public static String pasteFromClipboard()
	{
		try
		{
			// Returns null when the clipboard has no text or cannot be read.
			String data = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null).getTransferData(DataFlavor.stringFlavor);
			return data;
		} catch (Exception e)
		{
			return null;
		}
	}

	public static RuntimeException makeRuntimeException(Throwable e)
	{
		// Runtime exceptions are returned unchanged, not wrapped.
		if (e instanceof RuntimeException)
			return (RuntimeException) e;
		else
		{
			// The new exception takes the cause of e, not e itself, but keeps e's message text and
			// stack trace, so the wrapper reads like the original throwable.
			RuntimeException rex = new RuntimeException(e.toString(), e.getCause());
			rex.setStackTrace(e.getStackTrace());
			return rex;
		}
	}

	public static int valueOf(String val)
	{
		try
		{
			if (val == null)
				return 0;

			// Null, empty and non-numeric strings all map to 0, so 0 cannot be told apart from a
			// bad input.
			return Integer.valueOf(val);
		} catch (Exception e)
		{
			return 0;
		}
	}

	public static String enumToString(Enum enumInstance, String[] data)
	{
		// When the table has no entry for this ordinal, the enum constant's name is used instead.
		if (enumInstance.ordinal() >= data.length)
			return Classes.getPrivateField(enumInstance, "name").toString();
		else
			return data[enumInstance.ordinal()];
	}

	public static void invokeOutsideEventThread(final Runnable runnable)
	{
		// On the event thread the task runs on a SwingWorker, but sw.get() blocks the event thread
		// until it ends, so the interface stays frozen meanwhile. Off the event thread it runs
		// directly.
		if (SwingUtilities.isEventDispatchThread())
		{
			SwingWorker sw = new SwingWorker()
			{

				@Override
				protected Object doInBackground() throws Exception
				{
					runnable.run();
					return null;
				}
			};

			sw.execute();
			try
			{
				sw.get();
			} catch (Exception e)
			{
				Activator.logger.error(e);
			}
		} else
			runnable.run();
	}

	public static byte[] loadUrl(URL url) throws IOException
	{
		return loadInputStream(url.openStream());
	}

	public static byte[] loadFile(File file) throws IOException
	{
		return loadInputStream(new FileInputStream(file));
	}

	public static byte[] loadInputStream(InputStream in) throws IOException
	{
		// Reads the stream to its end. The stream is not closed here.
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		copyStream(in, data);
		return data.toByteArray();
	}

	public static byte[] mergeArrays(byte[]... arrays)
	{

		int size = 0;
		for (byte[] array : arrays)
			size += array.length;
		byte[] res = new byte[size];

		size = 0;
		for (byte[] array : arrays)
		{
			System.arraycopy(array, 0, res, size, array.length);
			size += array.length;
		}
		return res;
	}

	public static int[] generateArray(int from, int to)
	{
		// Both ends are included: from 3 to 5 gives 3, 4, 5. When to is below from - 1 the size is
		// negative and the allocation throws.
		int[] res = new int[to - from + 1];
		for (int i = 0; i < res.length; i++)
		{
			res[i] = i + from;
		}
		return res;
	}

	public static int[] mergeArrays(int[]... arrays)
	{

		int size = 0;
		for (int[] array : arrays)
			size += array.length;
		int[] res = new int[size];

		size = 0;
		for (int[] array : arrays)
		{
			System.arraycopy(array, 0, res, size, array.length);
			size += array.length;
		}
		return res;
	}

	public static byte[] resizeByteArray(byte[] array, int offset, int len)
	{
		byte[] array2 = new byte[len];
		// Throws when offset plus len runs past the source array.
		System.arraycopy(array, offset, array2, 0, len);
		return array2;
	}

	public static int[] resizeIntArray(int[] array, int offset, int len)
	{
		int[] array2 = new int[len];
		System.arraycopy(array, offset, array2, 0, len);
		return array2;
	}

	public static byte[] stringToByteArray(String data, int radix)
	{
		if ((data == null) || (data.length() == 0))
			return new byte[0];

		String[] byteStr = data.split("\\.");
		byte[] datas = new byte[byteStr.length];

		for (int i = 0; i < byteStr.length; i++)
		{
			// Each dot-separated field is parsed in the given radix and kept to its low 8 bits.
			// With radix 16, "0a.ff" gives the bytes 10 and -1.
			datas[i] = (byte) (Integer.valueOf(byteStr[i], radix).intValue() & 0xff);
		}
		return datas;
	}

	public static String byteArrayToString(byte[] array, boolean string, boolean decimal)
	{
		if ((array == null) || (array.length == 0))
			return "";

		String strdec = "";
		String str = "";
		for (byte b : array)
		{
			strdec += "." + Integer.toString(b & 0xff);
			str += "." + Integer.toHexString(b & 0xff);
		}
		// Drops the leading dot added on the first pass. The hex fields are not zero-padded, so
		// byte 10 shows as "a".
		str = str.substring(1);

		// The raw bytes are decoded with the default charset and placed before the hex form,
		// separated by '/'.
		if (string)
			str = new String(array) + "/" + str;

		if (decimal)
			str += "/" + strdec;
		return str;
	}

	public static String byteArrayToString(byte[] array)
	{
		return byteArrayToString(array, false, false);
	}

	public static String byteArrayToString(int[] array, boolean string, boolean decimal)
	{
		return byteArrayToString(int2Byte(array), string, decimal);
	}

	public static String byteArrayToString(int[] array)
	{
		if (array == null)
			return "";

		return byteArrayToString(int2Byte(array), false, false);
	}

	public static int[] stringToShortArray(String data, int radix)
	{
		if ((data == null) || (data.length() == 0))
			return new int[0];

		String[] dataStr = data.split("\\.");
		int[] datas = new int[dataStr.length];

		for (int i = 0; i < dataStr.length; i++)
		{
			// Each field is kept to its low 16 bits. With radix 16, "1.ffff" gives 1 and 65535.
			datas[i] = Integer.valueOf(dataStr[i], radix).intValue() & 0xffff;
		}
		return datas;
	}

	public static String shortArrayToString(int[] array, boolean decimal)
	{
		if ((array == null) || (array.length == 0))
			return "";

		String strdec = "";
		String str = "";
		for (int value : array)
		{
			strdec += "." + Integer.toString(value & 0xffff);
			// Each value is printed as four hex digits, so 10 shows as "000a".
			str += "." + String.format("%04x", value & 0xffff);
		}
		str = str.substring(1);

		if (decimal)
			str += "/" + strdec;
		return str;
	}

	public static String shortArrayToString(int[] array)
	{
		return shortArrayToString(array, false);
	}

	public static int byte2Int(byte value)
	{
		return value & 0xff;
	}

	public static int[] byte2Int(byte[] value)
	{
		int[] res = new int[value.length];
		for (int i = 0; i < value.length; i++)
			res[i] = byte2Int(value[i]);
		return res;
	}

	public static int byte2Int(byte valueMsb, byte valueLsb)
	{
		// Builds a 16-bit value from two unsigned bytes: 0x12 and 0x34 give 0x1234.
		return ((valueMsb & 0xFF) << 8) + (valueLsb & 0xFF);
	}

	public static byte int2Byte(int value)
	{
		return (byte) (value & 0xff);
	}

	public static byte[] int2Byte(int[] value)
	{
		byte[] res = new byte[value.length];
		for (int i = 0; i < value.length; i++)
			res[i] = int2Byte(value[i]);
		return res;
	}

	public static int intFromString(String number)
	{
		if ((number == null) || (number.length() == 0))
			return 0;
		else if (number.startsWith("0x"))
			return Integer.valueOf(number.substring("0x".length()), 16);
		else
			return Integer.valueOf(number);
	}

	public static void copyStream(InputStream in, OutputStream out) throws IOException
	{
		copyStream(in, out, 4096);
	}

	public static void copyStream(InputStream in, OutputStream out, int bufferSize) throws IOException
	{
		byte[] b = new byte[bufferSize];
		int read;
		while ((read = in.read(b)) != -1)
		{
			out.write(b, 0, read);
		}
	}

	/**
	 * Compare 2 objects even if null (should be replaced by
	 * Objects.equals(o1,o2))
	 * 
	 * @param o1
	 *            object 1
	 * @param o2
	 *            object 2
	 * @return true if equals
	 */
	public static boolean equalsNullObject(Object o1, Object o2)
	{
		if (o1 == null)
			if (o2 == null)
				return true;
			else
				return false;
		else
			return o1.equals(o2);
	}

	public static Object firstOfList(List<? extends Object> col)
	{
		if (col.size() > 0)
			return col.get(0);
		else
			return null;
	}

	public static <T> List<T> copyList(List<T> list, Class<T> clazz)
	{
		// The clazz argument is not used; the list is copied shallowly.
		return new ArrayList<T>(list);
	}

	/**
	 * Format a string, same a String.format(...) but no exception thrown.
	 * 
	 * @param format
	 * @param args
	 * @return
	 */
	public static String format(String format, Object... args)
	{
		try
		{
			return String.format(format, args);
		} catch (Throwable e)
		{
			return format + " <" + e.getMessage() + ">";
		}
	}

	public static File resolveRelativeFile(File base, String relativePath)
	{
		System.out.println("base=" + base);
		if (base.isFile())
			base = base.getParentFile();

		Path basePath = FileSystems.getDefault().getPath(base.getPath());

		// A relative path is resolved against the folder of base; if base is a file its parent
		// folder is used.
		Path resolvedPath = basePath.resolve(relativePath);
		// normalize removes "." and ".." parts; the result is absolute only if base was.
		Path abolutePath = resolvedPath.normalize();

		System.out.println("base=" + base);
		System.out.println("relativePath=" + relativePath);
		System.out.println("basePath=" + basePath);
		System.out.println("resolvedPath=" + resolvedPath);
		System.out.println("abolutePath=" + abolutePath);
		System.out.println(abolutePath.toFile());

		return abolutePath.toFile();
	}

    public static <T> List<T> intersect(List<T> list1, List<T> list2) {
        return list1.stream()
                .filter(list2::contains)
                .collect(Collectors.toList());
    }

    public static <T> List<T> union(List<T> list1, List<T> list2) {
    	return Stream.concat(list1.stream(), list2.stream())
    			.distinct()
    			.collect(Collectors.toList());
    }
}
