#!/usr/bin/env python3
"""Wireless M-Bus receiver simulator: a device stand-in written for this project (not part of the program).

It plays the USB wireless M-Bus receiver that the Stream plug-in reads, on a pseudo-terminal:
  setup: a zero byte, then '+Bxx' (line speed code)  -> '!Bxx' CR LF
                           '+Mxx' (radio mode code)  -> '!Mxx' CR LF
  once both are set it sends one telegram every --interval seconds, taking its meters in turn, as
  '>' + upper-case hex + CR LF: receiver address (4 bytes), one hex digit (channel), RSSI (1 byte),
  length L, the L bytes of the wireless M-Bus frame (C-field, manufacturer, ID, version, device type,
  CI-field, data) and the complemented CRC-16 (polynomial 0x3D65) over all of these, as 4 hex digits.
  Each telegram adds 1 litre to its meter's volume register, so successive telegrams differ.
The simulator keeps its own handle on the terminal, so the program can close and reopen the port.

Usage:
  wmbus-receiver-simulator.py [--link PATH] [--interval S] [--meter ID:MAN:TYPE:CI[:C[:RSSI]]]...
  prints the path of the terminal (and links PATH to it); runs until it is stopped or --timeout ends.
  TYPE, CI, C and RSSI are hex bytes, e.g. --meter 12345678:ELV:07:7A:44:C8 (water, RSSI -56 dBm).
"""
import argparse
import fcntl
import os
import re
import select
import sys
import time
import tty

DEFAULT_METERS = ['12345678:ELV:07:7A:44:C8', '87654321:KAM:04:72:46:B0', '11223344:DME:02:7A:44:A0']
COMMAND = re.compile(rb'\+([BM][0-9A-F]{2})')


def crc16(data):
    crc = 0
    for byte in data:
        crc ^= byte << 8
        for _ in range(8):
            crc = ((crc << 1) ^ 0x3D65) if crc & 0x8000 else (crc << 1)
            crc &= 0xFFFF
    return crc ^ 0xFFFF


def bcd(value, digits):
    """Little-endian BCD, as M-Bus sends identification numbers and values."""
    text = str(value).rjust(digits, '0')[-digits:]
    return bytes(int(text[i - 2:i], 16) for i in range(digits, 0, -2))


def manufacturer_code(name):
    name = name.upper()
    return ((ord(name[0]) - 64) << 10) | ((ord(name[1]) - 64) << 5) | (ord(name[2]) - 64)


class Meter:
    def __init__(self, spec):
        parts = spec.split(':')
        self.ident = int(parts[0])
        self.manufacturer = manufacturer_code(parts[1])
        self.medium = int(parts[2], 16)
        self.ci = int(parts[3], 16)
        self.c = int(parts[4], 16) if len(parts) > 4 else 0x44
        self.rssi = int(parts[5], 16) if len(parts) > 5 else 0xC0
        self.version = 1
        self.access = 0
        self.volume_l = 1000

    def frame(self):
        self.access = (self.access + 1) & 0xFF
        self.volume_l += 1
        address = self.manufacturer.to_bytes(2, 'little') + bcd(self.ident, 8) + bytes([self.version, self.medium])
        header = b''
        if self.ci == 0x72:
            # long header: the meter address once more
            header = bcd(self.ident, 8) + self.manufacturer.to_bytes(2, 'little') + bytes([self.version, self.medium])
        # access number, status, configuration word (no encryption), then volume in litres (DIF 0C, VIF 13)
        data = header + bytes([self.access, 0x00, 0x00, 0x00, 0x0C, 0x13]) + bcd(self.volume_l, 8)
        return bytes([self.c]) + address + bytes([self.ci]) + data


def telegram(receiver, channel, meter):
    frame = meter.frame()
    head = receiver + bytes([meter.rssi, len(frame)])
    crc = crc16(receiver + bytes([channel, meter.rssi, len(frame)]) + frame)
    text = head[:4].hex().upper() + '%X' % channel + head[4:].hex().upper() + frame.hex().upper() + '%04X' % crc
    return b'>' + text.encode('ascii') + b'\r\n'


def run(args):
    master, slave = os.openpty()
    tty.setraw(slave)
    fcntl.fcntl(master, fcntl.F_SETFL, fcntl.fcntl(master, fcntl.F_GETFL) | os.O_NONBLOCK)
    path = os.ttyname(slave)
    if args.link:
        if os.path.lexists(args.link):
            os.remove(args.link)
        os.symlink(path, args.link)
    print(path, flush=True)

    meters = [Meter(spec) for spec in (args.meter or DEFAULT_METERS)]
    receiver = bytes.fromhex(args.address)
    settings = {}
    pending = b''
    turn = 0
    next_send = 0.0
    end = time.time() + args.timeout if args.timeout > 0 else None

    def send(data):
        try:
            os.write(master, data)
        except BlockingIOError:
            pass  # nobody reads and the terminal's buffer is full: the telegram is lost, as on the air

    while end is None or time.time() < end:
        readable, _, _ = select.select([master], [], [], 0.05)
        if readable:
            try:
                pending += os.read(master, 512)
            except (BlockingIOError, OSError):
                pass
            pending = pending.replace(b'\x00', b'')
            for match in COMMAND.finditer(pending):
                command = match.group(1)
                settings[command[:1]] = command[1:]
                send(b'!' + command + b'\r\n')
            # keep only what may still become a command
            last = pending.rfind(b'+')
            pending = pending[last:] if last >= 0 and COMMAND.search(pending[last:]) is None else b''
        if b'B' in settings and b'M' in settings and time.time() >= next_send:
            send(telegram(receiver, args.channel, meters[turn % len(meters)]))
            turn += 1
            next_send = time.time() + args.interval


def main():
    p = argparse.ArgumentParser(description='wireless M-Bus receiver simulator (device stand-in)')
    p.add_argument('--link')
    p.add_argument('--interval', type=float, default=1.0)
    p.add_argument('--meter', action='append', metavar='ID:MAN:TYPE:CI[:C[:RSSI]]')
    p.add_argument('--address', default='A1B2C3D4', help='receiver address, 4 bytes in hex')
    p.add_argument('--channel', type=int, default=1, help='one hex digit sent after the address')
    p.add_argument('--timeout', type=float, default=0, help='seconds until it ends (0: runs until stopped)')
    args = p.parse_args()
    run(args)
    return 0


if __name__ == '__main__':
    sys.exit(main())
