/*
 * Stand-in for the modbus4j TCP slave (not on Maven Central): written from the callers in this
 * project. Modbus TCP (MBAP framing) on one port with at most maxSockets open connections; answers
 * function 3 (read holding registers) and 4 (read input registers) from the process image of the
 * request's unit id, and exception responses otherwise. Only plain MBAP framing: the encapsulated
 * (RTU over TCP) flag is not supported.
 */
package com.serotonin.modbus4j.ip.tcp;

import com.serotonin.modbus4j.ModbusSlaveSet;
import com.serotonin.modbus4j.ProcessImage;
import com.serotonin.modbus4j.exception.IllegalDataAddressException;
import com.serotonin.modbus4j.exception.ModbusInitException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TcpSlave extends ModbusSlaveSet
{
	private final int port;
	private final int maxSockets;
	private volatile ServerSocket serverSocket;
	private volatile boolean stopped;
	private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();

	public TcpSlave(int port, int maxSockets, boolean encapsulated)
	{
		if (encapsulated)
		{
			throw new UnsupportedOperationException("Encapsulated Modbus TCP is not supported");
		}
		this.port = port;
		this.maxSockets = maxSockets;
	}

	@Override
	public void start() throws ModbusInitException
	{
		try
		{
			ServerSocket server = new ServerSocket();
			server.setReuseAddress(true);
			server.bind(new InetSocketAddress(port));
			serverSocket = server;
			if (stopped)
			{
				server.close();
			}
			while (!stopped)
			{
				Socket socket = server.accept();
				if (sockets.size() >= maxSockets)
				{
					socket.close();
					continue;
				}
				sockets.add(socket);
				Thread thread = new Thread(() -> serve(socket), "Modbus TCP slave " + socket.getRemoteSocketAddress());
				thread.setDaemon(true);
				thread.start();
			}
		}
		catch (IOException e)
		{
			if (!stopped)
			{
				throw new ModbusInitException(e);
			}
		}
	}

	/**
	 * The port actually bound (useful when 0 was asked for), or -1 before start.
	 */
	public int getLocalPort()
	{
		ServerSocket server = serverSocket;
		return server == null ? -1 : server.getLocalPort();
	}

	@Override
	public void stop()
	{
		stopped = true;
		try
		{
			if (serverSocket != null)
			{
				serverSocket.close();
			}
		}
		catch (IOException e)
		{
			// closing anyway
		}
		for (Socket socket : sockets)
		{
			try
			{
				socket.close();
			}
			catch (IOException e)
			{
				// closing anyway
			}
		}
	}

	private void serve(Socket socket)
	{
		try (DataInputStream in = new DataInputStream(socket.getInputStream());
				DataOutputStream out = new DataOutputStream(socket.getOutputStream()))
		{
			while (!stopped)
			{
				int transactionId = in.readUnsignedShort();
				int protocolId = in.readUnsignedShort();
				int length = in.readUnsignedShort();
				if (length < 2 || length > 254)
				{
					break;
				}
				int unitId = in.readUnsignedByte();
				byte[] pdu = new byte[length - 1];
				in.readFully(pdu);
				if (protocolId != 0)
				{
					continue;
				}
				byte[] answer = answer(unitId, pdu);
				out.writeShort(transactionId);
				out.writeShort(0);
				out.writeShort(answer.length + 1);
				out.writeByte(unitId);
				out.write(answer);
				out.flush();
			}
		}
		catch (IOException e)
		{
			// connection closed by the master or by stop()
		}
		catch (RuntimeException e)
		{
			if (exceptionHandler != null)
			{
				exceptionHandler.receivedException(e);
			}
		}
		finally
		{
			sockets.remove(socket);
			try
			{
				socket.close();
			}
			catch (IOException e)
			{
				// already closed
			}
		}
	}

	private byte[] answer(int unitId, byte[] pdu)
	{
		int function = pdu[0] & 0xff;
		ProcessImage image = processImages.get(unitId);
		if (image == null)
		{
			// gateway target device failed to respond
			return error(function, 0x0B);
		}
		if ((function != 3 && function != 4) || pdu.length != 5)
		{
			return error(function, 0x01);
		}
		int start = ((pdu[1] & 0xff) << 8) | (pdu[2] & 0xff);
		int count = ((pdu[3] & 0xff) << 8) | (pdu[4] & 0xff);
		if (count < 1 || count > 125)
		{
			return error(function, 0x03);
		}
		byte[] result = new byte[2 + 2 * count];
		result[0] = (byte) function;
		result[1] = (byte) (2 * count);
		try
		{
			for (int i = 0; i < count; i++)
			{
				short value = function == 3 ? image.getHoldingRegister(start + i) : image.getInputRegister(start + i);
				result[2 + 2 * i] = (byte) (value >> 8);
				result[3 + 2 * i] = (byte) value;
			}
		}
		catch (IllegalDataAddressException e)
		{
			return error(function, 0x02);
		}
		return result;
	}

	private static byte[] error(int function, int code)
	{
		return new byte[] { (byte) (function | 0x80), (byte) code };
	}
}
